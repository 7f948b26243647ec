/*
 * Supplies hard-coded sample lists for the app's screens and turns a stored set of nearby map
 * points into sample parking entries. loadPoiItems must run first: it keeps its own copy of the
 * search results in a static field, and the two nearby methods build at most ten entries from that
 * copy, filling the remaining fields with fixed demo values. Every other list method builds a new
 * list of fixed entries on each call, so callers may change what they get. Booked piles collect in
 * a shared static list through addSubscribePile.
 */
package com.welrania.qt.mvp.ui.cache;

import com.amap.api.services.core.PoiItem;
import com.welrania.qt.mvp.temp.BerthManageBean;
import com.welrania.qt.mvp.temp.ClubCardBean;
import com.welrania.qt.mvp.temp.FormsBean;
import com.welrania.qt.mvp.temp.HireRecordBean;
import com.welrania.qt.mvp.temp.SelectItemBeam;
import com.welrania.qt.mvp.temp.ShareParkCarBean;
import com.welrania.qt.mvp.temp.StopCarRecordBean;
import com.welrania.qt.mvp.temp.SubscribeBerthBean;
import com.welrania.qt.mvp.temp.SubscribePilesBean;
import com.welrania.qt.mvp.temp.WebsiteServiceBean;
import com.welrania.qt.mvp.ui.utils.EmptyUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * TODO  模拟假数据
 */

public class DemoDataFactory {

    /**
     * Shared by all callers; stays null until loadPoiItems runs, and getNearbyShareParkCars
     * reorders it in place.
     */
    private static List<PoiItem> nearbyPoiItems;
    /**
     * Public and mutable, so any code may read or change it directly; nothing in this class
     * removes entries.
     */
    public static List<SubscribePilesBean> subscribePilesCache = new ArrayList<>();

    /**
     * 将查询到的停车场数据保存
     */
    public static void loadPoiItems(List<PoiItem> nearbyPoiItems) {
        // A new list each time replaces the old one rather than appending, and copying means the
        // later shuffle never reorders the caller's list. Passing null fails in addAll with a
        // NullPointerException.
        DemoDataFactory.nearbyPoiItems = new ArrayList<>();
        DemoDataFactory.nearbyPoiItems.addAll(nearbyPoiItems);
    }


    /**
     * 获取 模拟的 停车记录 StopCarRecordBean 数据源
     */
    public static List<StopCarRecordBean> getStopCarRecords() {
        // Built fresh per call, so edits made by one screen never leak into the next call.
        List<StopCarRecordBean> stopCarRecords = new ArrayList<>();
        stopCarRecords.add(new StopCarRecordBean("永泰国际广场停车场", true, "苏J15201",
                "44444", "4元", "人民路和健康路交汇处", "用户自己取消", "201111"));
        stopCarRecords.add(new StopCarRecordBean("金城广场停车场", false, "苏J15201",
                "44444", "4元", "人民路和健康路交汇处", "用户自己取消", "201111"));
        stopCarRecords.add(new StopCarRecordBean("奥美国际国际大厦停车场", true, "苏J15201",
                "44444", "4元", "人民路和健康路交汇处", "用户自己取消", "201111"));
        stopCarRecords.add(new StopCarRecordBean("永泰国际广场停车场", true, "苏J15201",
                "44444", "4元", "人民路和健康路交汇处", "用户自己取消", "201111"));
        return stopCarRecords;
    }

    /**
     * 获取 模拟的 服务网点 WebsiteServiceBean 数据源
     */
    public static List<WebsiteServiceBean> getWebsiteServices() {
        List<WebsiteServiceBean> websiteServices = new ArrayList<>();
        websiteServices.add(new WebsiteServiceBean("盐都区服务中心",
                "盐城盐都区紫金路与花园路交叉口", "0.6km"));
        websiteServices.add(new WebsiteServiceBean("亭湖区服务中心",
                "盐城亭湖区紫园路", "0.6km"));
        websiteServices.add(new WebsiteServiceBean("亭湖区新乡服务中心",
                "盐城盐都区紫金路与花园路交叉口", "1.2km"));
        websiteServices.add(new WebsiteServiceBean("盐都区服务中心",
                "盐城亭湖区新乡街道紫园路", "2.4km"));
        return websiteServices;
    }

    /**
     * 获取 模拟的 附近预定车桩 SubscribePilesBean 数据源
     */
    public static List<SubscribePilesBean> getNearbySubscribePiles() {
        List<SubscribePilesBean> subscribePiles = new ArrayList<>();
        // When hasItems rejects the stored list, for example before any load, the result is an
        // empty list.
        if (EmptyUtils.hasItems(nearbyPoiItems)) {
            // Caps output at ten: with 25 stored points it reads indices 0 to 9, with 4 it reads
            // all four.
            for (int i = 0; i < Math.min(10, nearbyPoiItems.size()); i++) {
                SubscribePilesBean item = new SubscribePilesBean();
                item.setTitle(nearbyPoiItems.get(i).getTitle());
                item.setAddress(nearbyPoiItems.get(i).getSnippet());
                // Appending an empty string turns the numeric distance into text, so 350 becomes
                // "350".
                item.setDistance(nearbyPoiItems.get(i).getDistance() + "");
                // Only title, address and distance come from the map point; every item gets these
                // same fixed counts and prices.
                item.setFastEmptyNum("4");
                item.setFastEmptyTotalNum("10");
                item.setSlowEmptyNum("2");
                item.setSlowEmptyTotalNum("20");
                item.setOpenTime("周一至周日");
                item.setStopPrice("5元每小时 30元封顶");
                item.setChagerPrice("快充8元/小时 慢充6元每小时");
                item.setServicePrice("5元/小时");
                item.setPrice("5元");
                item.setShop("示例商家");
                subscribePiles.add(item);
            }
        }

        return subscribePiles;
    }


    /**
     * 获取 模拟的 附近 共享车位 ShareParkCarBean 数据源
     */
    public static List<ShareParkCarBean> getNearbyShareParkCars() {
        List<ShareParkCarBean> shareParkCars = new ArrayList<>();
        if (EmptyUtils.hasItems(nearbyPoiItems)) {
            // Shuffling the shared list means each call samples a different ten when more than ten
            // are stored, and it also changes which points getNearbySubscribePiles picks next.
            Collections.shuffle(nearbyPoiItems);
            for (int i = 0; i < Math.min(10, nearbyPoiItems.size()); i++) {
                ShareParkCarBean item = new ShareParkCarBean();
                item.setTitle(nearbyPoiItems.get(i).getTitle());
                item.setAddress(nearbyPoiItems.get(i).getSnippet());
                item.setDistance(nearbyPoiItems.get(i).getDistance() + "");
                item.setStartTime("8:00");
                item.setEndTime("18:00");
                item.setMouthPrice("150");
                item.setWeekPrice("50");
                item.setDayPrice("15");
                shareParkCars.add(item);
            }
        }
        return shareParkCars;
    }

    /**
     * 获取 模拟的 共享车卡 ClubCardBean 数据源
     */
    public static List<ClubCardBean> getClubCards() {
        List<ClubCardBean> clubCards = new ArrayList<>();
        // Uses the boolean-eighth-argument constructor, so info stays null; only the second card
        // has a fencun time and isFenCun true.
        clubCards.add(new ClubCardBean("永泰国际停车场", "0", "11111", "2222", "", "苏12345", true, false, "150"));
        clubCards.add(new ClubCardBean("财富港停车场", "2", "11111", "2222", "2018-01-10 10:10", "苏12345", true, true, "100"));
        clubCards.add(new ClubCardBean("通安停车场", "1", "11111", "2222", "", "苏12345", true, false, "200"));
        clubCards.add(new ClubCardBean("金城广场停车场", "1", "11111", "2222", "", "苏12345", false, false, "300"));
        return clubCards;
    }

    /**
     * 获取初始 模拟的 共享车卡 ClubCardBean 数据源
     */
    public static List<ClubCardBean> getClubCardsWithInfo() {
        List<ClubCardBean> clubCards = new ArrayList<>();
        // Uses the String-eighth-argument constructor, so each card carries a description and
        // isFenCun stays false.
        clubCards.add(new ClubCardBean("永泰国际停车场", "0", "1111", "2222", "", "苏12345", true, "用于盐都区 亭湖区永泰国际停车场", "100"));
        clubCards.add(new ClubCardBean("澳美大厦停车场", "2", "11111", "2222", "2018-01-10 10:10", "苏12345", true, "用于盐都区 亭湖区澳美大厦停车场", "280"));
        clubCards.add(new ClubCardBean("新美停车场", "1", "11111", "2222", "", "苏12345", false, "用于盐都区 亭湖区新美停车场", "80"));
        return clubCards;
    }

    /**
     * 获取初始 模拟的 预约车桩样式 SubscribePilesBean 数据源
     */
    public static List<SubscribePilesBean> getSubscribePileSamples() {
        List<SubscribePilesBean> subscribePilesSamples = new ArrayList<>();
        // Entries are listed newest first by their date text, which is kept as plain strings and
        // never parsed or sorted here.
        subscribePilesSamples.add(new SubscribePilesBean("澳美大厦停车场", "亭湖区澳美大厦旗下所有停车场", "2018-2-4", "10"));
        subscribePilesSamples.add(new SubscribePilesBean("蓝调北苑地下停车场", "盐都区蓝调北苑地下停车场", "2018-2-1", "18"));
        subscribePilesSamples.add(new SubscribePilesBean("金城广场停车场", "亭湖区大兴路和紫霞路交汇处", "2017-12-15", "13"));
        subscribePilesSamples.add(new SubscribePilesBean("永泰国际停车场", "亭湖区永泰国际停车场", "2017-12-4", "8"));
        subscribePilesSamples.add(new SubscribePilesBean("财富港停车场", "财富港停车场", "2017-11-5", "13"));
        subscribePilesSamples.add(new SubscribePilesBean("金城广场停车场", "亭湖区大兴路和紫霞路交汇处", "2017-11-4", "8"));
        return subscribePilesSamples;
    }

    /**
     * 添加预约车桩到数据集中
     */
    public static void addSubscribePile(SubscribePilesBean bean) {
        // Appends without checking for duplicates or null, so adding the same bean twice stores it
        // twice.
        subscribePilesCache.add(bean);
    }


    /**
     * Unlike the other getters this is an instance method, so callers need a DemoDataFactory
     * object.
     */
    public List<SelectItemBeam> getWeekDays() {

        List<SelectItemBeam> weekItems = new ArrayList<>();
        // Days are numbered 1 for Monday through 7 for Sunday, in display order.
        weekItems.add(new SelectItemBeam("周一", 1));
        weekItems.add(new SelectItemBeam("周二", 2));
        weekItems.add(new SelectItemBeam("周三", 3));
        weekItems.add(new SelectItemBeam("周四", 4));
        weekItems.add(new SelectItemBeam("周五", 5));
        weekItems.add(new SelectItemBeam("周六", 6));
        weekItems.add(new SelectItemBeam("周天", 7));
        return weekItems;
    }

    /**
     * 获取 模拟的 租用记录 HireRecordBean 数据源
     */
    public static List<HireRecordBean> getHireRecords() {
        List<HireRecordBean> hireRecords = new ArrayList<>();
        hireRecords.add(new HireRecordBean("金鹰购物中心地下停车场", "1055", "13800000001", "月租", "2017-9-14", "2018-2-22", "40", "20","0"));
        hireRecords.add(new HireRecordBean("澳美大厦停车场", "1057", "13800000002", "周租", "2017-12-14", "2018-10-26", "80", "200","1"));
        hireRecords.add(new HireRecordBean("金城大厦停车场", "1055", "13800000001", "日租", "2017-9-10", "2018-5-12", "100", "8","2"));
        hireRecords.add(new HireRecordBean("蓝调北苑地下停车场", "1055", "13800000003", "月租", "2017-9-14", "2018-10-22", "30", "50","0"));
        return hireRecords;
    }


    /**
     * 获取 模拟的 附近停车场预约 SubscribeBerthBean 数据源
     */
    public static List<SubscribeBerthBean> getSubscribeBerths() {
        List<SubscribeBerthBean> subscribeBerths = new ArrayList<>();
        // Only the last entry sets the final argument; the first three pass an empty string for
        // it.
        subscribeBerths.add(new SubscribeBerthBean("金鹰购物中心地下停车场", "人民路和健康路交汇处", "2.4km", "5", "10", "4", "4", "4元每小时，20元封顶", "7:00", "13:00", ""));
        subscribeBerths.add(new SubscribeBerthBean("财富港停车场", "盐都区沿海路102号", "3.6km", "3", "4", "4", "10", "4元每小时，20元封顶", "7:00", "13:00", ""));
        subscribeBerths.add(new SubscribeBerthBean("通安停车场", "亭湖区盐星路7号", "2.4km", "10", "25", "5", "10", "4元每小时，20元封顶", "7:00", "13:00", ""));
        subscribeBerths.add(new SubscribeBerthBean("金城广场停车场", "亭湖区大兴路和紫霞路交汇处", "5.1km", "5", "20", "6", "23", "4元每小时，20元封顶", "7:00", "13:00", "4元每小时，20元封顶"));
        return subscribeBerths;
    }

    /**
     * 获取 模拟的 车位管理 BerthManageBean 数据源
     */
    public static List<BerthManageBean> getBerthManages() {
        List<BerthManageBean> berthManages = new ArrayList<>();
        // Arguments follow BerthManageBean's constructor order exactly, thirteen strings each.
        berthManages.add(new BerthManageBean("永泰国际广场停车场", "2018-1-15", "3", "500", "人民路和健康路交汇处", "1055", "7:00", "20:30", "周一/周二/周四", "200", "50", "10","0"));
        berthManages.add(new BerthManageBean("澳美大厦停车场", "2017-12-1", "3.6km", "3", "盐都区沿海路102号", "1056", "8:30", "23:00", "周一/周二/周五", "240", "50", "15","2"));
        berthManages.add(new BerthManageBean("蓝调北苑地下停车场", "2018-1-10", "2.4km", "10", "亭湖区盐星路7号", "1057", "10:00", "23:00", "周一/周二/周六/周天", "260", "50", "8","2"));
        return berthManages;
    }

    /**
     * 获取 模拟的 表单处理记录 FormsBean 数据源
     */
    public static List<FormsBean> getForms() {
        // Like the other fixed lists, a new list with the same four entries is returned on each
        // call.
        List<FormsBean> forms = new ArrayList<>();
        forms.add(new FormsBean("0", "12", "2018-1-10 10:30"));
        forms.add(new FormsBean("1", "13", "2018-1-01 10:50"));
        forms.add(new FormsBean("2", "15", "2018-1-14 11:30"));
        forms.add(new FormsBean("1", "11", "2018-1-08 13:10"));
        return forms;
    }
}
