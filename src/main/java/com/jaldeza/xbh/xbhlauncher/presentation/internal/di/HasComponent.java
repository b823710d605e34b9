package com.jaldeza.xbh.xbhlauncher.presentation.internal.di;

/**
 * Interface representing a contract for clients that contain a component for dependency injection.
 */
public interface HasComponent<C> {
    /**
     * Returns the component that dependents of this client inject from.
     */
    C getComponent();
}
