package com.zhitengda.gen;

import com.fendara.heartoflistening.bean.LoginBean;
import com.fendara.heartoflistening.bean.Siteinfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * A session on the schema: one LoginBeanDao and one SiteinfoDao, each with its own copy of the
 * master's DaoConfig and an identity scope of the given type.
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);

        DaoConfig loginBeanDaoConfig = daoConfigMap.get(LoginBeanDao.class).clone();
        loginBeanDaoConfig.initIdentityScope(type);
        DaoConfig siteinfoDaoConfig = daoConfigMap.get(SiteinfoDao.class).clone();
        siteinfoDaoConfig.initIdentityScope(type);

        registerDao(LoginBean.class, new LoginBeanDao(loginBeanDaoConfig, this));
        registerDao(Siteinfo.class, new SiteinfoDao(siteinfoDaoConfig, this));
    }
}
