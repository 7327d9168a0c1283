package com.zalnolix.mheater.graphics.objects;

import com.zalnolix.framework.graphics.HSprite;

/**
 * Base sprite of any object
 */
public abstract class BaseComponent extends HSprite {

    /**
     * Wraps an existing sprite as the body of a game object.
     */
    public BaseComponent(final HSprite body) {
        super(body);
    }
}
