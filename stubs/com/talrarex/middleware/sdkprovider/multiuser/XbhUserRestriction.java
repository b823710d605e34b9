// Stand-in for the middleware's multi-user type XbhUserRestriction (no member of it is used).
package com.talrarex.middleware.sdkprovider.multiuser;

public class XbhUserRestriction {
}
