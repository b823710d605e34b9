// Stand-in for the middleware's provider keys of type integer (only name() is used; constants as the tests need them).
package com.talrarex.middleware.sdkprovider.contentprovider;

public enum EnumIntegerProvider {
    SLEEP_TIME
}
