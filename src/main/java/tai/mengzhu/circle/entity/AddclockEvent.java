package tai.mengzhu.circle.entity;

/**
 * Posted on EventBus after AddclockActivity saved a new clock.
 */
public class AddclockEvent {
}
