/*
 * Realm-backed store for car DVR records. Each read runs in a DbProcess through execute, and each
 * write runs through executeTransaction, on a new CarDvrInfoDao for that session. A static
 * DbListener registered when the class loads forwards Realm change and delete events for
 * CarDvrInfo to every CarDvrChangeListener held by the repository, posting each call on the
 * repository's main handler. Those events are dropped until at least one instance has been
 * constructed, because the forwarders need the static repository.
 */
package com.videogo.data.cardvr.impl;

import com.oblatix.dranevo.BaseRepository;
import com.oblatix.dranevo.DbDataSource;
import com.oblatix.dranevo.compiler.annotations.Unimplemented;
import com.oblatix.dranevo.db.BaseDao;
import com.oblatix.dranevo.db.DbListener;
import com.oblatix.dranevo.db.DbManager;
import com.oblatix.dranevo.db.DbSession;
import com.oblatix.dranevo.db.Query;
import com.oblatix.dranevo.db.RealmSession;
import com.videogo.data.cardvr.CarDvrDataSource;
import com.videogo.data.db.RealmManager;
import com.videogo.model.v3.cardvr.CarDvrInfo;
import com.videogo.model.v3.cardvr.CarDvrInfoDao;

import java.util.ArrayList;
import java.util.List;

public class CarDvrRealmDataSource extends DbDataSource implements CarDvrDataSource {


    /**
     * Callbacks that outside code registers with the repository. They always run on the
     * repository's main handler, not on the thread that wrote the database.
     */
    public interface CarDvrChangeListener {
        void onChanged(List<CarDvrInfo> datas);

        void onDeleted(List<CarDvrInfo> datas);
    }

    /**
     * Static and set only by the first constructor call, so later instances with other
     * repositories do not replace it. The static forwarders read it because they have no instance.
     */
    public static BaseRepository mRepository;

    public CarDvrRealmDataSource(BaseRepository repository) {
        super(repository);
        if(mRepository==null){
            mRepository=repository;
        }
    }

    static{
        // Registered once per class load, not per instance, so constructing several data sources
        // does not add extra listeners.
        DbManager.addListener(CarDvrInfo.class, new DbListener<CarDvrInfo>() {
            @Override
            public void onChanged(List<CarDvrInfo> datas) {
                CarDvrRealmDataSource.listenDeviceChangeOnChanged(datas);
            }

            @Override
            public void onDeleted(List<CarDvrInfo> datas) {
                CarDvrRealmDataSource.listenDeviceChangeOnDeleted(datas);
            }
        });
    }

    /**
     * Returns at once if no instance has set mRepository yet. Otherwise it posts one Runnable per
     * listener, and each receives the same list object.
     */
    public static void listenDeviceChangeOnChanged(final List<CarDvrInfo> datas) {
        if(mRepository==null){
            return;
        }
        List<CarDvrChangeListener> listeners = mRepository.getListener(CarDvrChangeListener.class);
        if(listeners!=null) {
            for (int i = 0; i < listeners.size(); i++) {
                final CarDvrChangeListener listener = listeners.get(i);
                mRepository.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onChanged(datas);
                    }
                });
            }
        }
    }

    /**
     * Works the same way as the change forwarder but calls onDeleted.
     */
    public static void listenDeviceChangeOnDeleted(final List<CarDvrInfo> datas) {
        if(mRepository==null){
            return;
        }
        List<CarDvrChangeListener> listeners = mRepository.getListener(CarDvrChangeListener.class);
        if(listeners!=null) {
            for (int i = 0; i < listeners.size(); i++) {
                final CarDvrChangeListener listener = listeners.get(i);
                mRepository.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDeleted(datas);
                    }
                });
            }
        }
    }
    @Unimplemented
    @Override
    public void addCarDvr(String serial, String model, String ssid, String name, String verificationCode) {
    }

    /**
     * Gives an empty list instead of null when the DAO select returns null, so callers can iterate
     * without checking.
     */
    @Override
    public List<CarDvrInfo> getCarDvr() {
        return execute(new DbProcess<List<CarDvrInfo>>() {
            @Override
            public List<CarDvrInfo> process(DbSession dbSession) {
                List<CarDvrInfo> select = new CarDvrInfoDao(dbSession).select();
                if (select == null) {
                    return new ArrayList<>();
                }
                return select;
            }
        });
    }

    @Override
    public void modifyCarDvrName(final String serial, final String name) {
        // Runs inside a transaction, so the name change and the write-back are committed together.
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                BaseDao<CarDvrInfo, String> carDvrDao = new CarDvrInfoDao(dbSession);
                // Looks up the record by the deviceSerial field. The name is only changed when a
                // record with that serial exists.
                CarDvrInfo carDvr = carDvrDao.selectOne(new Query().equalTo("deviceSerial", serial));
                if (carDvr != null) {
                    carDvr.setName(name);
                }
                carDvrDao.insertOrUpdate(carDvr);
                return null;
            }
        });
    }

    @Override
    public CarDvrInfo getCarDvr(final String deviceSerial) {
        return execute(new DbProcess<CarDvrInfo>() {
            @Override
            public CarDvrInfo process(DbSession dbSession) {
                return new CarDvrInfoDao(dbSession).selectOne(new Query().equalTo("deviceSerial", deviceSerial));
            }
        });
    }

    @Override
    public void removeCarDvr(final String serial) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                BaseDao<CarDvrInfo, String> carDvrDao = new CarDvrInfoDao(dbSession);
                // Selects every row with that serial and deletes them all in the same transaction.
                carDvrDao.delete(carDvrDao.select(new Query().equalTo("deviceSerial", serial)));
                return null;
            }
        });
    }

    @Override
    public void saveCarDvrInfo(final List<CarDvrInfo> carDvrInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                // Empties the whole table before inserting the list, so the stored set becomes
                // exactly the given list. Both steps are in one transaction, so readers never see
                // the empty table in between.
                new CarDvrInfoDao(dbSession).truncate();
                new CarDvrInfoDao(dbSession).insertOrUpdate(carDvrInfo);
                return null;
            }
        });
    }

    @Override
    public void saveCarDvrInfo(final CarDvrInfo carDvrInfo) {
        executeTransaction(new DbProcess<Void>() {
            @Override
            public Void process(DbSession dbSession) {
                // Upserts a single record without touching the others.
                new CarDvrInfoDao(dbSession).insertOrUpdate(carDvrInfo);
                return null;
            }
        });
    }

    /**
     * Each session opens the Realm named by RealmManager.getRealmName(false).
     */
    @Override
    public DbSession newSession() {
        return new RealmSession(RealmManager.getRealmName(false));
    }
}
