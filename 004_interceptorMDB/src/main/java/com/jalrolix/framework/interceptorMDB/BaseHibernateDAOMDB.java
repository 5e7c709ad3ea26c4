/*
 * Keeps, per thread, one open Hibernate session for each configuration resource, with a
 * transaction begun on first use. The sessions are built from session factories shared by all
 * threads. getSession opens them lazily. commitSessions or rollBackSessions then ends the thread's
 * transactions and closes its sessions, after which the next getSession starts anew.
 */
package com.jalrolix.framework.interceptorMDB;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Per thread, one open session with a begun transaction for each database, named by its
 * Hibernate configuration resource.
 */
public class BaseHibernateDAOMDB {

    private static final Map<String, SessionFactory> sessionFactories = new ConcurrentHashMap<>();
    /**
     * LinkedHashMap keeps opening order, so commits and rollbacks visit databases in the order
     * they were first used.
     */
    private static final ThreadLocal<Map<String, Session>> sessions = ThreadLocal.withInitial(LinkedHashMap::new);

    public static Session getSession(String configResource) {
        Map<String, Session> opened = sessions.get();
        Session session = opened.get(configResource);
        if (session == null) {
            session = sessionFactories.computeIfAbsent(configResource,
                    resource -> new Configuration().configure(resource).buildSessionFactory()).openSession();
            session.beginTransaction();
            opened.put(configResource, session);
        }
        return session;
    }

    public static void commitSessions() {
        for (Session session : sessions.get().values()) {
            session.getTransaction().commit();
        }
        closeSessions();
    }

    public static void rollBackSessions() {
        for (Session session : sessions.get().values()) {
            // Skipping inactive transactions lets rollback run after some transactions have
            // already ended.
            if (session.getTransaction().isActive()) {
                session.getTransaction().rollback();
            }
        }
        closeSessions();
    }

    private static void closeSessions() {
        for (Session session : sessions.get().values()) {
            session.close();
        }
        // Removing the map, not just closing the sessions, makes a reused thread open fresh
        // sessions instead of getting closed ones.
        sessions.remove();
    }
}
