// Stand-in for AndroidEventBus (org.simple.eventbus) in this project: the thread a subscriber runs on.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN
}
