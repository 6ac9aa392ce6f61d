/*
 * Mutable holder for two strings that the constructor sets.
 */
package app.pair;

public class Pair {
    public String first, second;

    public Pair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
