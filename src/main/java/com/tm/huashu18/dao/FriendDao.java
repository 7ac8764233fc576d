/*
 * Stores and reads friend rows through a greenDAO session taken from the application, always
 * scoped to one fixed user_id value. Each write stamps that value onto the entity before inserting
 * or updating, and each query or delete filters on it, so rows under other user_id values are
 * never returned or removed here. refresh replaces the whole scoped set inside one transaction.
 */
package com.tm.huashu18.dao;

import com.tm.huashu.greendao.FriendEntityDao;
import com.tm.huashu18.MApplication;
import com.tm.huashu18.dao.entity.FriendEntity;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class FriendDao {
    private FriendEntityDao dao;
    /**
     * Scope key written into and matched against every row; it is fixed here, not read from the
     * logged-in user.
     */
    String user_id = "3";

    public FriendDao() {
        dao = MApplication.getInstance().getDaoSession().getFriendEntityDao();
    }


    public void refresh(List<FriendEntity> arrayList) {
        // The delete and the inserts run in one transaction, so the old set is replaced by the new
        // one in a single commit; a null list leaves the scope empty.
        dao.getSession().runInTx(new Runnable() {
            @Override
            public void run() {

                dao.queryBuilder().where(FriendEntityDao.Properties.User_id.eq(user_id)).buildDelete().executeDeleteWithoutDetachingEntities();
                if (arrayList != null) {
                    for (FriendEntity entity : arrayList) {
                        entity.setUser_id(user_id);
                        dao.insert(entity);
                    }
                }

                selectAll();

            }
        });
    }

    //增

    public void add(FriendEntity entity) {
        if (entity != null) {
            entity.setUser_id(user_id);
            dao.insert(entity);
        }
    }

    //改

    public void update(FriendEntity entity) {
        if (entity != null) {
            entity.setUser_id(user_id);
            dao.update(entity);
        }
    }


    //查所有

    public List<FriendEntity> selectAll() {
        QueryBuilder<FriendEntity> builder = dao.queryBuilder();
        builder.where(FriendEntityDao.Properties.User_id.eq(user_id));
        return builder.list();
    }

    //按名字搜索

    public List<FriendEntity> search(String searchText) {
        QueryBuilder qb = dao.queryBuilder().where(
                FriendEntityDao.Properties.User_id.eq(user_id),
                FriendEntityDao.Properties.User_name.like("%" + searchText + "%"));
        return qb.list();
    }

    //查单个

    public FriendEntity selectByID(String id) {
        QueryBuilder<FriendEntity> builder = dao.queryBuilder();
        builder.where(FriendEntityDao.Properties.User_id.eq(user_id),
                FriendEntityDao.Properties.Id.eq(id));
        List<FriendEntity> list = builder.list();
        // Returns the first row with this id under the scope, or null when none matches.
        if (list != null && list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

    //删除

    public void deleteByID(String id) {
        dao.queryBuilder().where(FriendEntityDao.Properties.User_id.eq(user_id),
                FriendEntityDao.Properties.Id.eq(id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


}
