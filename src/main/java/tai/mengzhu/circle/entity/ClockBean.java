package tai.mengzhu.circle.entity;

/**
 * One row of the clocks table. time is "H:mm", repeat is 每天 or 仅一次, ifVibrate is 是 or 否,
 * isSwitchOn is 1 when the clock is on.
 */
public class ClockBean {
    private int id;
    private String time;
    private String repeat;
    private int isSwitchOn;
    private String ifVibrate;
    private String create_time;

    public ClockBean(int id, String time, String repeat, int isSwitchOn, String ifVibrate, String create_time) {
        this.id = id;
        this.time = time;
        this.repeat = repeat;
        this.isSwitchOn = isSwitchOn;
        this.ifVibrate = ifVibrate;
        this.create_time = create_time;
    }

    public int getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getRepeat() {
        return repeat;
    }

    public int getIsSwitchOn() {
        return isSwitchOn;
    }

    public String getIfVibrate() {
        return ifVibrate;
    }

    public String getCreate_time() {
        return create_time;
    }

    @Override
    public String toString() {
        return "ClockBean{id=" + id + ", time='" + time + "', repeat='" + repeat + "', isSwitchOn=" + isSwitchOn
                + ", ifVibrate='" + ifVibrate + "', create_time='" + create_time + "'}";
    }
}
