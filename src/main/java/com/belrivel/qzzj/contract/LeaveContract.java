/*
 * Groups the two sides of the leave screen. Model lists the requests: leave and school-apply
 * lists, details, cancellation, return sign-in and return info. View lists the results that come
 * back. Every Model method returns void, so results must reach the screen another way, such as the
 * View callbacks, which take either a result bean or the id of the affected item.
 */
package com.belrivel.qzzj.contract;

import cc.runa.rsupport.frame.BaseModel;
import cc.runa.rsupport.frame.BaseView;

import com.belrivel.qzzj.bean.BackSignResult;
import com.belrivel.qzzj.bean.LeaveDetailsResult;
import com.belrivel.qzzj.bean.LeaveResult;

public class LeaveContract {

    public interface View extends BaseView {
        void onQueryDate(LeaveResult result);

        void onLeaveCancel(int id);

        void onGetDetails(LeaveDetailsResult result);

        void onBackSign(int id);

        void onGetBackInfo(BackSignResult result);

    }

    public interface Model extends BaseModel {

        void queryLeaveData(int status, int page);

        /**
         * Unlike queryLeaveData, this also takes the request type, ahead of the page.
         */
        void queryApplyData(int type,  int page, int status);

        void leaveCancel(int id);

        void getLeaveDetails(int id);

        /**
         * Takes a face string besides the id, while View.onBackSign reports back only the id.
         */
        void backSign(int id, String face);

        void getBackInfo(int id);

        void applyCancel(int id);

        void getSchoolApplyDetail(int id);
    }
}
