package com.jalrolix.example;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

// A sequence id, so that a saved row reaches the database at commit
@Entity
public class Note {

    @Id
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Long id;

    @Column(length = 20)
    private String note;

    protected Note() {
    }

    public Note(String note) {
        this.note = note;
    }
}
