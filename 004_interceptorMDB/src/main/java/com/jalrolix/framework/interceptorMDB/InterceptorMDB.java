package com.jalrolix.framework.interceptorMDB;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.AbstractInterceptor;

/**
 * Registers PreResultListennerMDB, and rolls back the request's sessions when the action throws.
 */
public class InterceptorMDB extends AbstractInterceptor {

    @Override
    public String intercept(ActionInvocation invocation) throws Exception {
        invocation.addPreResultListener(new PreResultListennerMDB());
        try {
            return invocation.invoke();
        } catch (Exception ex) {
            BaseHibernateDAOMDB.rollBackSessions();
            throw ex;
        }
    }
}
