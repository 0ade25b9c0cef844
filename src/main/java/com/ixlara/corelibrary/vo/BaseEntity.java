package com.ixlara.corelibrary.vo;

import java.io.Serializable;

/**
 * Base of the entity beans read from the server.
 */
public class BaseEntity implements Serializable {
}
