package app.util;

/** A width and height (a camera preview size or a view's size), ordered by area. */
public final class Candidate implements Comparable<Candidate> {
    public final int width;
    public final int height;
    /** The area in pixels. */
    public final int size;

    public Candidate(int width, int height) {
        this.width = width;
        this.height = height;
        this.size = width * height;
    }

    /** Whether this size fits inside the other one: neither wider nor higher. */
    public boolean contains(Candidate other) {
        return width <= other.width && height <= other.height;
    }

    /** This size times n / d in both directions. */
    public Candidate scale(int n, int d) {
        return new Candidate(width * n / d, height * n / d);
    }

    /** This size scaled, keeping its aspect ratio, so that it covers the other one (it may overhang one side). */
    public Candidate intersect(Candidate into) {
        if (width * into.height <= into.width * height) {
            return new Candidate(into.width, height * into.width / width);
        }
        return new Candidate(width * into.height / height, into.height);
    }

    @Override
    public int compareTo(Candidate other) {
        return Integer.compare(size, other.size);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Candidate)) {
            return false;
        }
        Candidate other = (Candidate) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
