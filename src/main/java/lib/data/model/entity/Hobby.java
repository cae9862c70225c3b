package lib.data.model.entity;

/** A hobby (also a profile label) and whether the user has it checked. */
public class Hobby {
    private int id;
    private String name;
    private boolean checked;

    public Hobby(int id, String name, boolean checked) {
        this.id = id;
        this.name = name;
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
