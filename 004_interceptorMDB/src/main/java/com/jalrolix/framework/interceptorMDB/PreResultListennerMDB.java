package com.jalrolix.framework.interceptorMDB;

import com.opensymphony.xwork2.Action;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.interceptor.PreResultListener;
import com.jalrolix.database.DAO.BaseDAOAction;

public class PreResultListennerMDB implements PreResultListener {

    @Override
    public void beforeResult(ActionInvocation actionInvocation, String resultCode) {

        try {
            // Commits here, after the action has run, so a commit failure can still reach the
            // response.
            BaseHibernateDAOMDB.commitSessions();

        } catch (Exception ex) {
            ex.printStackTrace();
            // The action must extend BaseDAOAction or the cast below fails.
            BaseHibernateDAOMDB.rollBackSessions();
            // The exception and its stack trace stay in the server log; the client gets a plain message.
            ((BaseDAOAction) actionInvocation.getAction()).addActionError("The changes could not be saved.");
            // Runs before the result renders, so switching the code to ERROR still changes which
            // result is shown.
            actionInvocation.setResultCode(Action.ERROR);
        }
    }
}
