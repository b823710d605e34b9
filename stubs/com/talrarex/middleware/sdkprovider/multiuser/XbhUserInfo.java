// Stand-in for the middleware's multi-user type XbhUserInfo (no member of it is used).
package com.talrarex.middleware.sdkprovider.multiuser;

public class XbhUserInfo {
}
