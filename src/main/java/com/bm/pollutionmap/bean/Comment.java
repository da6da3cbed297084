package com.bm.pollutionmap.bean;

/** A comment row of the old river and report detail screens. */
public class Comment extends CommentBean {
}
