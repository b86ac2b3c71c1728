package com.bamenshenqi.greendaolib.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import com.bamenshenqi.greendaolib.bean.AuditPostTable;
import com.bamenshenqi.greendaolib.bean.CollectedEntity;

/** The DAOs of the app's database. */
public class DaoSession extends AbstractDaoSession {
    private final CollectedEntityDao collectedEntityDao;
    private final AuditPostTableDao auditPostTableDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        DaoConfig collected = daoConfigMap.get(CollectedEntityDao.class).clone();
        collected.initIdentityScope(type);
        collectedEntityDao = new CollectedEntityDao(collected, this);
        registerDao(CollectedEntity.class, collectedEntityDao);
        DaoConfig audit = daoConfigMap.get(AuditPostTableDao.class).clone();
        audit.initIdentityScope(type);
        auditPostTableDao = new AuditPostTableDao(audit, this);
        registerDao(AuditPostTable.class, auditPostTableDao);
    }

    public CollectedEntityDao getCollectedEntityDao() {
        return collectedEntityDao;
    }

    public AuditPostTableDao getAuditPostTableDao() {
        return auditPostTableDao;
    }
}
