package com.jalrolix.framework.interceptorMDB;

import com.opensymphony.xwork2.Action;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.PreResultListener;
import com.jalrolix.database.DAO.BaseDAOAction;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PreResultListennerMDB implements PreResultListener {

    @Override
    public void beforeResult(ActionInvocation actionInvocation, String resultCode) {

        try {
            // Commits here, after the action has run, so a commit failure can still reach the
            // response.
            BaseHibernateDAOMDB.commitSessions();

        } catch (Exception ex) {
            ex.printStackTrace();
            // The action must extend BaseDAOAction or the casts below fail.
            BaseHibernateDAOMDB.rollBackSessions();
            ((BaseDAOAction) actionInvocation.getAction()).addActionError(ex.toString());

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            PrintStream ps = new PrintStream(baos);
            ex.printStackTrace(ps);
            ((BaseDAOAction) actionInvocation.getAction()).addActionError(baos.toString());
            // Runs before the result renders, so switching the code to ERROR still changes which
            // result is shown.
            actionInvocation.setResultCode(Action.ERROR);
        }
    }
}
