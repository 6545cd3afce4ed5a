package com.tallator.beeinccore.event;

/**
 * Common type of the app's EventBus events. A screen that subscribes to this interface receives
 * every event that implements it, and tells them apart with instanceof.
 */
public interface TallaTorEvent {
}
