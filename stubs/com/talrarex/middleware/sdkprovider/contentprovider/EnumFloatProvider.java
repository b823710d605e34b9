// Stand-in for the middleware's provider keys of type float (only name() is used; constants as the tests need them).
package com.talrarex.middleware.sdkprovider.contentprovider;

public enum EnumFloatProvider {
}
