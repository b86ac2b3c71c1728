/*
 * Holds one post draft: its key, title, body and three string lists, which the DAO stores as text
 * columns. A null id marks a draft that has not been inserted yet, and the DAO fills the id in
 * from the new row id. Only the id has a setter, so the other fields come in through the full
 * constructor, which the DAO uses when it reads rows.
 */
package com.bamenshenqi.greendaolib.bean;

import java.util.List;

/** The draft of a post under audit: its text and the apps, images and videos attached. */
public class AuditPostTable {
    private Long id;
    private String post_name;
    private String post_content;
    private List<String> auditApps;
    private List<String> auditImages;
    private List<String> auditVideos;

    public AuditPostTable() {
    }

    public AuditPostTable(Long id, String post_name, String post_content, List<String> auditApps,
            List<String> auditImages, List<String> auditVideos) {
        this.id = id;
        this.post_name = post_name;
        this.post_content = post_content;
        this.auditApps = auditApps;
        this.auditImages = auditImages;
        this.auditVideos = auditVideos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPost_name() {
        return post_name;
    }

    public String getPost_content() {
        return post_content;
    }

    public List<String> getAuditApps() {
        return auditApps;
    }

    public List<String> getAuditImages() {
        return auditImages;
    }

    public List<String> getAuditVideos() {
        return auditVideos;
    }
}
