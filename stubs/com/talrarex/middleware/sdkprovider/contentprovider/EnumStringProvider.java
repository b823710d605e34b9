// Stand-in for the middleware's provider keys of type string (only name() is used; constants as the tests need them).
package com.talrarex.middleware.sdkprovider.contentprovider;

public enum EnumStringProvider {
}
