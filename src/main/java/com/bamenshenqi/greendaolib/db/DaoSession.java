/*
 * Builds one DAO per table for a single session and keeps them for the session's lifetime. Each
 * DAO gets its own copy of the master's DaoConfig carrying the session's identity scope, and is
 * registered under its entity class so the session's generic insert, load and delete calls find
 * it. clear empties those scopes.
 */
package com.bamenshenqi.greendaolib.db;

import com.bamenshenqi.greendaolib.bean.AuditPostTable;
import com.bamenshenqi.greendaolib.bean.CollectedEntity;
import com.bamenshenqi.greendaolib.bean.SearchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** The DAOs of one database session. */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig searchEntityDaoConfig;
    private final SearchEntityDao searchEntityDao;
    private final DaoConfig collectedEntityDaoConfig;
    private final CollectedEntityDao collectedEntityDao;
    private final DaoConfig auditPostTableDaoConfig;
    private final AuditPostTableDao auditPostTableDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The clone keeps this session's identity scope apart from other sessions sharing the
        // master's map; get returns null for a DAO class DaoMaster did not register.
        searchEntityDaoConfig = daoConfigMap.get(SearchEntityDao.class).clone();
        // Must come after the clone and before the DAO is built, since the DAO takes its scope
        // from this config when constructed.
        searchEntityDaoConfig.initIdentityScope(type);
        searchEntityDao = new SearchEntityDao(searchEntityDaoConfig, this);
        registerDao(SearchEntity.class, searchEntityDao);
        collectedEntityDaoConfig = daoConfigMap.get(CollectedEntityDao.class).clone();
        collectedEntityDaoConfig.initIdentityScope(type);
        collectedEntityDao = new CollectedEntityDao(collectedEntityDaoConfig, this);
        registerDao(CollectedEntity.class, collectedEntityDao);
        auditPostTableDaoConfig = daoConfigMap.get(AuditPostTableDao.class).clone();
        auditPostTableDaoConfig.initIdentityScope(type);
        auditPostTableDao = new AuditPostTableDao(auditPostTableDaoConfig, this);
        registerDao(AuditPostTable.class, auditPostTableDao);
    }

    /**
     * Only forgets the cached entity objects, so the next load reads from the database again; no
     * rows change.
     */
    public void clear() {
        searchEntityDaoConfig.clearIdentityScope();
        collectedEntityDaoConfig.clearIdentityScope();
        auditPostTableDaoConfig.clearIdentityScope();
    }

    public SearchEntityDao getSearchEntityDao() {
        return searchEntityDao;
    }

    public CollectedEntityDao getCollectedEntityDao() {
        return collectedEntityDao;
    }

    public AuditPostTableDao getAuditPostTableDao() {
        return auditPostTableDao;
    }
}
