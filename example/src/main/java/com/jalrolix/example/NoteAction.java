/*
 * Struts action that saves each submitted note through the thread's Hibernate session, or lists
 * stored notes in save order. In both cases it exposes the notes to the result through getNotes.
 */
package com.jalrolix.example;

import com.jalrolix.common.util.ResourceBundleUtil;
import com.jalrolix.database.DAO.BaseDAOAction;
import com.jalrolix.framework.interceptor.ParamUtil;
import com.jalrolix.framework.interceptorMDB.BaseHibernateDAOMDB;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Session;

public class NoteAction extends BaseDAOAction {

    private final List<String> notes = new ArrayList<>();

    public String save() {
        String[] values = ParamUtil.getParameterValues("note");
        // With no note parameter, no session is opened and the action still succeeds.
        if (values != null) {
            Session session = BaseHibernateDAOMDB.getSession(ResourceBundleUtil.getHibernateConfigFileLocation());
            for (String value : values) {
                // Saving only leaves rows pending in the open transaction, which this method does
                // not commit. A value too long for the 20-character column therefore fails later,
                // not here.
                session.save(new Note(value));
                notes.add(value);
            }
        }
        return SUCCESS;
    }

    public String list() {
        notes.addAll(BaseHibernateDAOMDB.getSession(ResourceBundleUtil.getHibernateConfigFileLocation())
                .createQuery("select n.note from Note n order by n.id", String.class).list());
        return SUCCESS;
    }

    public List<String> getNotes() {
        return notes;
    }
}
