/*
 * One callback with no arguments; it carries no data, only the signal.
 */
package com.ixlara.corelibrary.utils;

/**
 * Called once the level-up toast or dialog is done (or at once when there is nothing to show).
 */
public interface LevelInfoDialogListener {
    void growthOver();
}
