package com.k.base.db;

/**
 * Row of the LABEL table: a label offered by LabelDialog. The rows come from assets/labels.txt.
 */
public class Label {
    public Long id;
    public String label;

    public Long getId() {
        return this.id;
    }

    public String getLabel() {
        return this.label;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Label(Long id, String label) {
        this.id = id;
        this.label = label;
    }

    public Label() {
    }
}
