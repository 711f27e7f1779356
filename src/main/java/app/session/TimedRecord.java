/*
 * Holds one timestamped entry with a header, label, stamp and two ints, count and limit, all fixed
 * at construction and never checked against each other. It serves as a SessionProvider by
 * returning the stored stamp and label, and isOlderThan compares its timestamp with another value.
 */
package app.session;

public class TimedRecord implements SessionProvider {

    public final long timestamp;

    public final SessionHeader header;

    public final SessionLabel label;

    public final SessionStamp stamp;

    public final int count;

    public final int limit;

    public TimedRecord(long timestamp,
                       SessionHeader header,
                       SessionLabel label,
                       SessionStamp stamp,
                       int count,
                       int limit) {
        this.timestamp = timestamp;
        this.header = header;
        this.label = label;
        this.stamp = stamp;
        this.count = count;
        this.limit = limit;
    }

    @Override
    public SessionStamp getStamp() {
        return stamp;
    }

    @Override
    public SessionLabel getLabel() {
        return label;
    }

    public SessionHeader getHeader() {
        return header;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Strict comparison: with timestamp 1000, isOlderThan(1000) is false and isOlderThan(1001) is
     * true.
     */
    public boolean isOlderThan(long other) {
        return timestamp < other;
    }
}
