package com.jalrolix.database.DAO;

import com.opensymphony.xwork2.ActionSupport;

/**
 * Base class of the actions whose Hibernate sessions PreResultListennerMDB commits.
 */
public class BaseDAOAction extends ActionSupport {
}
