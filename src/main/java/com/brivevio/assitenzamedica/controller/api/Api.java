/*
 * Retrofit service interface whose methods each map to one PHP endpoint, resolved against the base
 * URL that RestManager configures, and return an unexecuted Call. Form-encoded POSTs send their
 * @Field values as name/value pairs. The two multipart POSTs send named RequestBody parts plus one
 * file part. The GETs take no arguments. Gson, registered in RestManager, turns each JSON reply
 * into the declared response class. Callers such as ApiManager get an instance from
 * RestManager.getInstance() and enqueue the Call themselves.
 */
package com.brivevio.assitenzamedica.controller.api;

import com.brivevio.assitenzamedica.model.api_response.CommonResponse;
import com.brivevio.assitenzamedica.model.api_response.UserDetailResponse;
import com.brivevio.assitenzamedica.model.api_response.amb_detail_response.AmbulanceDetailResponse;
import com.brivevio.assitenzamedica.model.api_response.area_list.AreaListResponse;
import com.brivevio.assitenzamedica.model.api_response.booking_fee_calculator.PaymentResponse;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingListResponse;
import com.brivevio.assitenzamedica.model.api_response.city_list.CityListResponse;
import com.brivevio.assitenzamedica.model.api_response.customerSupport.CustomerSupportResponse;
import com.brivevio.assitenzamedica.model.api_response.customer_complaints.CustomerComplaintsResponse;
import com.brivevio.assitenzamedica.model.api_response.faq_respons.FaqListResponse;
import com.brivevio.assitenzamedica.model.api_response.listingtype_response.ListingTypeResponse;
import com.brivevio.assitenzamedica.model.api_response.login.LoginResponse;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.NearByAmbResponse;
import com.brivevio.assitenzamedica.model.api_response.nerby_hospital_resp.NearbyHospitalResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Api {



    /**
     * Sends the credentials as the form fields "email" and "password" and parses the reply into
     * LoginResponse.
     */
    @FormUrlEncoded
    @POST("customerLogin.php/")
    Call<LoginResponse> signiInWithEmailandPassword(@Field("email") String email,
                                                    @Field("password") String password);

    @Multipart
    @POST("customerRegistration.php/")
    Call<CommonResponse> userRegister(@Part("userId") RequestBody userId,
                                          @Part("name") RequestBody name,
                                          @Part("email") RequestBody email,
                                          @Part("gender") RequestBody gender,
                                          @Part("age") RequestBody age,
                                          @Part("mobile") RequestBody mobile,
                                          @Part("password") RequestBody password,
                                          @Part("address") RequestBody address,
                                          @Part("city") RequestBody city,
                                          @Part("state") RequestBody state,
                                          @Part("pincode") RequestBody pincode,
                                          @Part MultipartBody.Part userLogo);


    @FormUrlEncoded
    @POST("ambulanceregistration.php/")
    Call<CommonResponse> registerAmbulance(@Field("name") String name,
                                           @Field("emailid") String emailId,
                                           @Field("contact_no") String contact,
                                           @Field("address") String add,
                                           @Field("city") String city,
                                           @Field("area") String area,
                                           @Field("pincode") String pin,
                                           @Field("noofambulance") String noOfAmb);


    /**
     * Fetches the full city list with no filter. Its ids feed the cityId fields of the other
     * calls.
     */
    @GET("citylist.php/")
    Call<CityListResponse> getCityList();




    /**
     * Fetches the listing types, which the other calls refer to by id in typeId.
     */
    @GET("typeList.php/")
    Call<ListingTypeResponse> getListingType();


    /**
     * Sends two coordinate pairs (lat1/lon1 and lat2/lon2), a search text, two filters and type,
     * city and area ids, all as strings. The Java typeid goes out as "typeId".
     */
    @FormUrlEncoded
    @POST("homePage.php/")
    Call<NearByAmbResponse> getNearByAmbulance(@Field("search") String search,
                                               @Field("lat1") String lat1,
                                               @Field("lon1") String lon1,
                                               @Field("lat2") String lat2,
                                               @Field("lon2") String lon2,
                                               @Field("filter") String filter,
                                               @Field("filter2") String filter2,
                                               @Field("typeId") String typeid,
                                               @Field("cityId") String cityId,
                                               @Field("areaId") String areaId);




    /**
     * Looks up one ambulance by the id sent in "ambulanceId".
     */
    @FormUrlEncoded
    @POST("ambulanceDetail.php/")
    Call<AmbulanceDetailResponse> getAmbulanceDetail(@Field("ambulanceId") String ambulanceId);



    /**
     * Fetches the support questions with a plain GET and no parameters.
     */
    @GET("customerSupport.php/")
    Call<CustomerSupportResponse> getSupportQuestions();



    /**
     * Lists the bookings of the user whose id is sent in "userId".
     */
    @FormUrlEncoded
    @POST("userBookingList.php/")
    Call<BookingListResponse> getBookingList(@Field("userId") String userId);



    /**
     * Passes the search text through in "search" and receives the matching FAQ entries.
     */
    @FormUrlEncoded
    @POST("faqList.php/")
    Call<FaqListResponse> getFaqList(@Field("search") String search);



    /**
     * Fetches the profile of the user whose id is sent in "userId".
     */
    @FormUrlEncoded
    @POST("myProfile.php/")
    Call<UserDetailResponse> getUserDetail(@Field("userId") String userId);


    /**
     * Reuses BookingListResponse, the same type getBookingList returns, so a single booking is
     * parsed in the list's shape.
     */
    @FormUrlEncoded
    @POST("userBookingDetail.php/")
    Call<BookingListResponse> getBookingDetail(@Field("bookingId") String bookingId);



    /**
     * Sends the text parts for user, complaint type, booking and comment, plus one file part whose
     * name comes from the MultipartBody.Part itself, as with userRegister.
     */
    @Multipart
    @POST("addComplaint.php/")
    Call<CommonResponse> fileAComplaint(@Part("userId") RequestBody userId,
                                           @Part("complaintId") RequestBody complaintId,
                                           @Part("bookingId") RequestBody bookingId,
                                           @Part("comment") RequestBody comment,
                                           @Part MultipartBody.Part attachment);


    /**
     * This endpoint spells its fields in lower case, "cityid" and "areaid", unlike the
     * "cityId"/"areaId" used by getNearByAmbulance and getAreaList. Each endpoint's own spelling
     * has to be kept.
     */
    @FormUrlEncoded
    @POST("nearByHospital.php/")
    Call<NearbyHospitalResponse> getNearByHospital(@Field("cityid") String cityId,
                                                   @Field("areaid") String areaId);

    /**
     * Sends both the old and the new password alongside the user id.
     */
    @FormUrlEncoded
    @POST("changePassword.php/")
    Call<CommonResponse> changePassword(@Field("userId") String userId,
                                        @Field("oldPassword") String oldPass,
                                        @Field("newPassword") String newPass);



    /**
     * Sends the nine booking fields to bookPay.php and receives a PaymentResponse.
     */
    @FormUrlEncoded
    @POST("bookPay.php/")
    Call<PaymentResponse> getFairDetails(@Field("userId") String userId,
                                                              @Field("ambulanceId") String ambulanceId,
                                                              @Field("hospitalId") String hospitalId,
                                                              @Field("driverId") String driverId,
                                                              @Field("address") String address,
                                                              @Field("cityId") String cityId,
                                                              @Field("areaId") String areaId,
                                                              @Field("pincode") String pincode,
                                                              @Field("paymentMode") String paymentMode);


    /**
     * Sends exactly the same nine fields, in the same order, as getFairDetails. Only the endpoint
     * and the CommonResponse reply differ, so a change to one list usually belongs in the other.
     */
    @FormUrlEncoded
    @POST("addBooking.php/")
    Call<CommonResponse> createBooking(@Field("userId") String userId,
                                                              @Field("ambulanceId") String ambulanceId,
                                                              @Field("hospitalId") String hospitalId,
                                                              @Field("driverId") String driverId,
                                                              @Field("address") String address,
                                                              @Field("cityId") String cityId,
                                                              @Field("areaId") String areaId,
                                                              @Field("pincode") String pincode,
                                                              @Field("paymentMode") String paymentMode);


    /**
     * Returns the areas of the city whose id is posted in "cityId".
     */
    @FormUrlEncoded
    @POST("arealist.php/")
    Call<AreaListResponse> getAreaList(@Field("cityId") String cityId);


    /**
     * Reads the user's complaints, unlike fileAComplaint, which creates one.
     */
    @FormUrlEncoded
    @POST("customerComplaint.php/")
    Call<CustomerComplaintsResponse> getComplaints(@Field("userId") String userId);





}
