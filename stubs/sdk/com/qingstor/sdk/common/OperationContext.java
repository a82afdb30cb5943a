// Stand-in for the QingStor object-storage SDK's OperationContext (no registry serves it): the
// builder that the app's ContextUtils fills; it only keeps what it is given.
package com.qingstor.sdk.common;

import com.qingstor.sdk.common.auth.Credentials;

public class OperationContext {
    public static class OperationContextBuilder {
        private Credentials credentials;
        private String operationName;
        private String apiName;
        private String serviceName;

        public OperationContextBuilder credentials(Credentials credentials) {
            this.credentials = credentials;
            return this;
        }

        public OperationContextBuilder operationName(String operationName) {
            this.operationName = operationName;
            return this;
        }

        public OperationContextBuilder apiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        public OperationContextBuilder serviceName(String serviceName) {
            this.serviceName = serviceName;
            return this;
        }
    }
}
