package time;

/**
 * A day of the week (0 Sunday to 6 Saturday), hour and minute picked for a gateway's clock.
 */
public class TimeSetting {
    public int day;
    public int hour;
    public int minute;

    public TimeSetting(int day, int hour, int minute) {
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public String toString() {
        return "TimeSetting{day=" + day + ", hour=" + hour + ", minute=" + minute + "}";
    }
}
