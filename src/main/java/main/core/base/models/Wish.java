package main.core.base.models;

/**
 * One row of the wish page; its text is rewritten as the user types.
 */
public final class Wish {

    public String text;

    public Wish(String text) {
        this.text = text;
    }
}
