/*
 * Fixed once built: the constructor sets the like flag, item id and list position and only getters
 * follow, so each change needs a new instance.
 */
package com.ixlara.book.bean;

/**
 * A like/unlike of a summary at a list position.
 */
public class SendGreatEntity {

    private int is_great;
    private String id;
    private int position;

    public SendGreatEntity(int is_great, String id, int position) {
        this.is_great = is_great;
        this.id = id;
        this.position = position;
    }

    public int getIs_great() {
        return is_great;
    }

    public String getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }
}
