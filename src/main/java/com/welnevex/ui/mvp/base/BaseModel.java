package com.welnevex.ui.mvp.base;

/**
 * Base of the models: each presenter gets one and asks it for data.
 */
public abstract class BaseModel {
}
