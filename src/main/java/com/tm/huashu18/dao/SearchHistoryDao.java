/*
 * Keeps a search history per user and per category in greenDAO, scoped by the user id read at
 * construction and by the type passed in. Adding text that already exists in that scope refreshes
 * its timestamp instead of inserting a duplicate. getAll lists the scope newest first, so a
 * repeated search moves to the top.
 */
package com.tm.huashu18.dao;

import com.tm.huashu.greendao.SearchHistoryEntityDao;
import com.tm.huashu18.MApplication;
import com.tm.huashu18.dao.entity.SearchHistoryEntity;
import com.tm.huashu18.entity.UserInfoEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class SearchHistoryDao {
    private SearchHistoryEntityDao dao;
    String type;
    /**
     * Stays "-1" when no user info is present at construction; a later login does not change an
     * existing instance.
     */
    String user_id = "-1";


    public SearchHistoryDao(String type) {
        dao = MApplication.getInstance().getDaoSession().getSearchHistoryEntityDao();
        UserInfoEntity userInfo = MApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            user_id = "" + userInfo.getId();
        }
        this.type = type;
    }

    //增

    public SearchHistoryEntity add(SearchHistoryEntity entity) {

        QueryBuilder<SearchHistoryEntity> builder = dao.queryBuilder();
        builder.where(SearchHistoryEntityDao.Properties.User_id.eq(user_id),
                SearchHistoryEntityDao.Properties.Type.eq(type),
                SearchHistoryEntityDao.Properties.Text.eq(entity.getText()));
        List<SearchHistoryEntity> list = builder.list();
        // An existing row with the same text wins: its time is bumped and that stored row is
        // returned, so the caller's entity is not inserted.
        if (list != null && list.size() > 0) {
            SearchHistoryEntity searchHistoryEntity = list.get(0);
            updateTime(searchHistoryEntity);
            return searchHistoryEntity;
        }
        if (entity != null) {
            // New rows get the current time plus this instance's user and type, overwriting
            // whatever the caller set on them.
            entity.setTime(System.currentTimeMillis());
            entity.setUser_id(user_id);
            entity.setType(type);
            dao.insert(entity);
            return entity;
        } else {

            return null;
        }
    }

    //改

    public void updateTime(SearchHistoryEntity entity) {
        if (entity != null) {
            entity.setTime(System.currentTimeMillis());
            dao.update(entity);
        }
    }


    //删除

    public void delete(SearchHistoryEntity entity) {
        if (entity != null) {
            dao.delete(entity);
        }
    }

    public void deleteAll() {
        dao.queryBuilder()
                .where(SearchHistoryEntityDao.Properties.User_id.eq(user_id),
                SearchHistoryEntityDao.Properties.Type.eq(type)).buildDelete().executeDeleteWithoutDetachingEntities();

    }

    //查所有

    public List<SearchHistoryEntity> getAll() {
        QueryBuilder<SearchHistoryEntity> builder = dao.queryBuilder();
        builder.where(SearchHistoryEntityDao.Properties.User_id.eq(user_id),
                SearchHistoryEntityDao.Properties.Type.eq(type))
                .orderDesc(SearchHistoryEntityDao.Properties.Time)
        ;
        // Descending time puts the most recently added or bumped entry first.
        return builder.list();
    }

}
