/*
 * Shows the face-authorization screen for one house: the house name, the user's own name, phone
 * and ID number from stored preferences, the user's face image, and a list of roommates.
 * getDataValue fetches the user's face application and the roommate applications for the house and
 * fills personBean and dateList. The list adapter renders dateList. Tapping a row opens an edit
 * screen, the add row opens an add screen (up to four roommates), and the delete button goes
 * through a confirm dialog to deleteRoomHttp. Every refresh event in onEvent clears the shown
 * state and fetches again.
 */
package com.selvevan.clientForLease.activity.mine.face;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.selvevan.clientForLease.R;
import com.selvevan.clientForLease.activity.mine.face.person.FaceTransitAty;
import com.selvevan.clientForLease.activity.mine.face.roommate.RoomFaceFirstAty;
import com.selvevan.clientForLease.activity.mine.face.roommate.RoomFaceSecondAty;
import com.selvevan.clientForLease.api.ApiTools;
import com.selvevan.clientForLease.base.BaseAty;
import com.selvevan.clientForLease.bean.AnalysisBean;
import com.selvevan.clientForLease.bean.MsgEventUtils;
import com.selvevan.clientForLease.bean.face.person.FaceAuthorizationApplicationBean;
import com.selvevan.clientForLease.bean.face.person.FaceAuthorizationApplicationsBean;
import com.selvevan.clientForLease.bean.face.person.PersonFaceListParent;
import com.selvevan.clientForLease.bean.mine.house.MyFamilyParent;
import com.selvevan.clientForLease.utils.HttpCodeUtils;
import com.selvevan.clientForLease.utils.PreferenceUtils;
import com.selvevan.clientForLease.utils.StringTools;
import com.selvevan.clientForLease.utils.ToolsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

public class PersonFaceFirstAty extends BaseAty {

    View statusBar;
    ImageView backIv;
    TextView titleTv;
    TextView houseNameTv;
    TextView nameTv;
    TextView phoneTv;
    TextView idCardTv;
    RecyclerView roommateRv;
    LinearLayout addLLT;
    LinearLayout emptyLLT;
    SimpleDraweeView imgIv;

    /**
     * intent
     */
    Intent getIntent;
    /**
     * Read only when the "isWho" extra exists; the rest of the code never compares its value.
     */
    String isWho;

    /**
     * 数据
     */
    FaceAuthorizationApplicationBean personBean = new FaceAuthorizationApplicationBean();
    /**
     * The same list object is handed to the adapter, so clearing, adding or removing here changes
     * what the adapter shows once it is notified.
     */
    List<FaceAuthorizationApplicationsBean> dateList = new ArrayList<>();
    MyFamilyParent.DataBean.ListBean houseBean = null;
    BaseQuickAdapter adapter;
    String facePersonData = "";

    /**
     * 删除同住人弹窗
     */
    Dialog dialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_face_first_aty;
    }

    @Override
    protected void initParams() {
        ToolsUtils.setStatusBar(this, mImmersionBar, statusBar);
        backIv.setBackgroundResource(R.drawable.ic_back);
        titleTv.setText("人脸授权");
        roommateRv.setLayoutManager(new LinearLayoutManager(this));

        getIntent = getIntent();
        // All setup, including the first fetch, runs only when the launching intent has "isWho";
        // the house bean comes from the "value" extra.
        if (getIntent.hasExtra("isWho")) {
            isWho = getIntent.getStringExtra("isWho");
            houseBean = (MyFamilyParent.DataBean.ListBean) getIntent.getSerializableExtra("value");
            if (!StringTools.isEmpty(houseBean.getName())) {
                houseNameTv.setText(houseBean.getName());
            }
            // Each field is filled only when the stored value is non-empty, otherwise the layout's
            // text is kept.
            if (!StringTools.isEmpty(PreferenceUtils.getUserRealName(this))) {
                nameTv.setText(PreferenceUtils.getUserRealName(this));
            }
            if (!StringTools.isEmpty(PreferenceUtils.getMobile(this))) {
                phoneTv.setText(PreferenceUtils.getMobile(this));
            }
            if (!StringTools.isEmpty(PreferenceUtils.getUserIdCard(this))) {
                idCardTv.setText(PreferenceUtils.getUserIdCard(this));
            }
            getDataValue();
        }
    }

    private void getDataValue() {
        // Falls back to an empty house id when the bean has none; the request is still sent with
        // the stored user id.
        String houseId = "";
        if (!StringTools.isEmpty(houseBean.getHouseId())) {
            houseId = houseBean.getHouseId();
        }
        // The loading dialog is closed in both onSuccess and onError, so each fetch shows and
        // hides it once.
        showLoadingDialog();
        ApiTools.getPersonFaceList(this, houseId, PreferenceUtils.getUserID(this), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();// 这个就是返回来的结果
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                // HttpCodeUtils.analysis checks the raw body first; a body that isn't JSON only
                // shows its message and leaves the screen unchanged.
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    // The code is checked twice: once in the light analysis bean, and again on the
                    // fully parsed PersonFaceListParent.
                    if (bean.getCode().equals("200")) {
                        PersonFaceListParent parent = mGson.fromJson(result, PersonFaceListParent.class);
                        if (parent.getCode().equals("200")) {
                            if (parent.getData() != null) {
                                // The user's own face is updated only when an application with
                                // image data exists; otherwise personBean and the image view keep
                                // their previous state.
                                if (parent.getData().getFaceAuthorizationApplication() != null && !StringTools.isEmpty(parent.getData().getFaceAuthorizationApplication().getFaceImgData())) {
                                    personBean = parent.getData().getFaceAuthorizationApplication();
                                    facePersonData = parent.getData().getFaceAuthorizationApplication().getFaceImgData();
                                    imgIv.setImageURI(facePersonData);
                                }
                                // A non-empty roommate list replaces dateList and builds a fresh
                                // adapter; an empty or absent list only switches to the empty view
                                // and leaves dateList as it was.
                                if (parent.getData().getFaceAuthorizationApplications() != null && parent.getData().getFaceAuthorizationApplications().size() > 0) {
                                    roommateRv.setVisibility(View.VISIBLE);
                                    emptyLLT.setVisibility(View.GONE);
                                    dateList.clear();
                                    dateList.addAll(parent.getData().getFaceAuthorizationApplications());
                                    initAdapter();
                                } else {
                                    roommateRv.setVisibility(View.GONE);
                                    emptyLLT.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // No data at all also clears the "userFaceData" entry in the
                                // "hf_sql" preferences before showing the empty view.
                                PreferenceUtils.write(PersonFaceFirstAty.this, "hf_sql", "userFaceData", "");
                                roommateRv.setVisibility(View.GONE);
                                emptyLLT.setVisibility(View.VISIBLE);
                            }
                        } else {
                            showErrorCode(parent.getCode(), parent.getMessage());
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    private void initAdapter() {
        // A new adapter is created on every successful fetch with roommates, always backed by the
        // shared dateList.
        adapter = new BaseQuickAdapter<FaceAuthorizationApplicationsBean, BaseViewHolder>(R.layout.item_face_room_mate, dateList) {
            @Override
            protected void convert(BaseViewHolder holder, FaceAuthorizationApplicationsBean item) {
                SimpleDraweeView headIv = holder.getView(R.id.head_Iv);
                TextView nameTv = holder.getView(R.id.name_Tv);
                TextView phoneTv = holder.getView(R.id.phone_Tv);
                TextView idCardTv = holder.getView(R.id.idCard_Tv);
                SuperTextView statusSTV = holder.getView(R.id.status_STV);
                LinearLayout delLLT = holder.getView(R.id.del_LLT);

                if (!StringTools.isEmpty(item.getFaceImgData())) {
                    headIv.setImageURI(item.getFaceImgData());
                }
                if (!StringTools.isEmpty(item.getCustomerName())) {
                    nameTv.setText(item.getCustomerName());
                }
                if (!StringTools.isEmpty(item.getMobile())) {
                    phoneTv.setText(item.getMobile());
                }
                if (!StringTools.isEmpty(item.getIdNo())) {
                    idCardTv.setText(item.getIdNo());
                }
                // Every row's status badge gets the same green stroke and text color, whatever the
                // item holds.
                statusSTV.setStrokeColor(ToolsUtils.getColor(PersonFaceFirstAty.this, R.color.color_FF17B000));
                statusSTV.setTextColor(ToolsUtils.getColor(PersonFaceFirstAty.this, R.color.color_FF17B000));
                delLLT.setOnClickListener(v -> {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows rows shifted by earlier removals.
                    int position = holder.getAdapterPosition();
                    deleteRoom(position);
                });
            }
        };
        roommateRv.setAdapter(adapter);
        // A row tap opens the roommate edit screen with type "edit" and that row's id, phone, name
        // and ID number, tagged "RoomFaceFirstAty".
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("isWho", "RoomFaceFirstAty");
            intent.putExtra("value", houseBean);
            intent.putExtra("type", "edit");
            intent.putExtra("faceId", dateList.get(position).getId());
            intent.putExtra("phone", dateList.get(position).getMobile());
            intent.putExtra("name", dateList.get(position).getCustomerName());
            intent.putExtra("idCard", dateList.get(position).getIdNo());
            startToActivity(RoomFaceSecondAty.class, intent);
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_RL:
                finish();
                break;
            case R.id.add_LLT:
                //添加同住人
                if (dateList.size() == 4) {
                    showToast("最多只能添加4个同住人!");
                    return;
                }
                Intent intent0 = new Intent();
                intent0.putExtra("isWho", "PersonFaceFirstAty");
                intent0.putExtra("value", houseBean);
                startToActivity(RoomFaceFirstAty.class, intent0);
                break;
            case R.id.img_Iv:
                //人脸采集
                Intent intent = new Intent();
                intent.putExtra("isWho", "PersonFaceFirstAty");
                intent.putExtra("value", houseBean);
                // The existing face id is passed only when personBean has image data; after a
                // refresh event sets it to null, the id sent is "".
                if (personBean != null && !StringTools.isEmpty(personBean.getFaceImgData())) {
                    intent.putExtra("faceId", personBean.getId());
                } else {
                    intent.putExtra("faceId", "");
                }
                startToActivity(FaceTransitAty.class, intent);
                break;
        }
    }

    public void deleteRoom(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_face_delete_room, null);
        dialog = new Dialog(this, R.style.AlertDialogCommont);
        dialog.setContentView(view);
        // Not cancelable, so only the two buttons can close the dialog.
        dialog.setCancelable(false);

        SuperTextView okSTV = view.findViewById(R.id.ok_STV);
        SuperTextView cancelSTV = view.findViewById(R.id.cancel_STV);

        // The delete request is started first and the dialog is closed right away; the result is
        // handled later in the request callback.
        okSTV.setOnClickListener(v -> {
            deleteRoomHttp(position);
            dialog.dismiss();
        });
        cancelSTV.setOnClickListener(v -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    private void deleteRoomHttp(int delPos) {
        // The request body is a JSON object holding only the roommate's "id".
        Map<String, String> map = new HashMap();
        map.put("id", dateList.get(delPos).getId());
        String json = mGson.toJson(map);
        showLoadingDialog();
        ApiTools.deleteFaceData(this, json, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                dismissLoadingDialog();
                String result = response.body();// 这个就是返回来的结果
                AnalysisBean bean = HttpCodeUtils.analysis(result);
                if (!bean.isJson()) {
                    showToast(bean.getMsg());
                    return;
                }
                try {
                    if (bean.getCode().equals("200")) {
                        showToast("同住人删除成功!");
                        // On success the "ROOMFaceData" entry in the "hf_sql" preferences is
                        // cleared before the row is dropped from the list.
                        PreferenceUtils.write(PersonFaceFirstAty.this, "hf_sql", "ROOMFaceData", "");
                        dateList.remove(delPos);
                        adapter.notifyItemRemoved(delPos);
                        // The range starts at 0 with a count of the remaining size minus delPos;
                        // for example, deleting index 1 of 3 rows leaves 2 and notifies 1 row from
                        // index 0.
                        adapter.notifyItemRangeChanged(0, dateList.size() - delPos);
                        // Switches between the list and the empty view based on the rows left
                        // after removal.
                        if (dateList.size() > 0) {
                            roommateRv.setVisibility(View.VISIBLE);
                            emptyLLT.setVisibility(View.GONE);
                        } else {
                            roommateRv.setVisibility(View.GONE);
                            emptyLLT.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showErrorCode(bean.getCode(), bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    @Subscribe
    public void onEvent(MsgEventUtils utils) {
        // 个人人脸采集返回，刷新页面
        if ("FaceTransitAty".equals(utils.getIsWho())) {
            // Each of the four tags triggers the same reset: the own face and the list are cleared
            // and the adapter is told before refetching, so old rows disappear while the new data
            // loads.
            personBean = null;
            facePersonData = "";
            dateList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            getDataValue();
        }
        //同住人的人脸信息添加返回，刷新页面
        if ("RoomFaceFirstAty".equals(utils.getIsWho())) {
            personBean = null;
            facePersonData = "";
            dateList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            getDataValue();
        }
        //同住人的人脸信息编辑返回，刷新页面
        if ("RoomFaceSecondAty".equals(utils.getIsWho())) {
            personBean = null;
            facePersonData = "";
            dateList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            getDataValue();
        }
        //重新上传后，刷新页面
        if ("reUpload".equals(utils.getIsWho())) {
            // "reUpload" is handled the same way as the three return tags above.
            personBean = null;
            facePersonData = "";
            dateList.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            getDataValue();
        }
    }
}
