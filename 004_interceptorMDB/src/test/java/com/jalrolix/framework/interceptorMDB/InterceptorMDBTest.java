/*
 * Drives InterceptorMDB with an action that throws. It checks that the exception passes through,
 * that the open transaction is rolled back and that the thread's session is discarded.
 */
package com.jalrolix.framework.interceptorMDB;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.opensymphony.xwork2.ActionInvocation;

import java.lang.reflect.Proxy;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.resource.transaction.spi.TransactionStatus;
import org.junit.Test;

public class InterceptorMDBTest {

    @Test
    public void aThrowingActionRollsBackAndLeavesNoSession() throws Exception {
        Session session = BaseHibernateDAOMDB.getSession("hibernate.cfg.xml");
        assertSame(session, BaseHibernateDAOMDB.getSession("hibernate.cfg.xml"));
        Transaction transaction = session.getTransaction();
        // The invocation is a dynamic proxy whose invoke throws; every other method, such as
        // addPreResultListener, returns null.
        ActionInvocation invocation = (ActionInvocation) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ActionInvocation.class}, (proxy, method, args) -> {
                    if ("invoke".equals(method.getName())) {
                        throw new IllegalStateException("action failed");
                    }
                    return null;
                });
        try {
            new InterceptorMDB().intercept(invocation);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(TransactionStatus.ROLLED_BACK, transaction.getStatus());
            // A different session here shows that rollBackSessions emptied the thread's map, so
            // getSession opened a new one.
            assertNotSame(session, BaseHibernateDAOMDB.getSession("hibernate.cfg.xml"));
        } finally {
            // Ends the session opened by the check above, and any session left when an assertion
            // fails, so later tests on this thread start empty.
            BaseHibernateDAOMDB.rollBackSessions();
        }
    }
}
