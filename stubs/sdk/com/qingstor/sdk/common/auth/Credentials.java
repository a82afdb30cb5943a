// Stand-in for the QingStor object-storage SDK's Credentials (no registry serves it): the type
// only, which the app's ContextUtils hands on.
package com.qingstor.sdk.common.auth;

public interface Credentials {
}
