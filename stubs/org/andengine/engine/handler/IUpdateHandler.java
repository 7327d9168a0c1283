// Stand-in for AndEngine (not the real engine): a callback run on every engine tick.
package org.andengine.engine.handler;

public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);

    void reset();
}
