/*
 * Holds a brainstorm question as three plain string fields, each with a getter and a setter, and
 * each null until set.
 */
package com.bokecc.sskt.base.bean;

/**
 * A brainstorm question.
 */
public class BrainStom {
    public String id;
    public String title;
    public String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
