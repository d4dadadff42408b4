/*
 * Positional access: an element by position, the first and last elements, and a count.
 */
package bsh;

public interface Index {
    public Object get(int i);
    public Object first();
    public Object last();
    public Object count();
}
