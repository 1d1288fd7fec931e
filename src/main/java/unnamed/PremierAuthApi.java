/*
 * Retrofit declarations for an OAuth 2.0 / OpenID Connect login flow; relative paths resolve
 * against the base URL the service is built with. Fixed parameters such as response type, redirect
 * target and scopes are written into the annotations, while client id, state, code challenge,
 * cookies and bearer tokens are supplied on each call. Every method returns a Call of raw
 * ResponseBody, so the caller parses the responses and orders the authorize, token, resume and
 * user-info steps.
 */
package unnamed;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PremierAuthApi {
    @GET("as/authorize?response_type=code&redirect_uri=https://www.premierleague.com/en/settings/personal-details&scope=openid profile offline_access p1:update:user p1:read:device p1:reset:userPassword&onboarding=")
    Call<ResponseBody> authorize(@Query("client_id") String clientId);

    /**
     * PKCE variant: the caller supplies an S256 code challenge and a state value, and must send
     * the matching code verifier with the later token request.
     */
    @GET("as/authorize?redirect_uri=https://fantasy.premierleague.com/&response_type=code&scope=openid profile email offline_access&code_challenge_method=S256")
    Call<ResponseBody> authorizePkce(@Query("client_id") String clientId, @Query("state") String state, @Query("code_challenge") String codeChallenge);

    /**
     * The caller supplies the form fields, such as grant type and code, as a map; only the Referer
     * header is fixed here.
     */
    @Headers("Referer: https://www.premierleague.com/")
    @POST("as/token")
    @FormUrlEncoded
    Call<ResponseBody> requestToken(@FieldMap Map<String, String> fields);

    @GET
    Call<ResponseBody> fetchAuthorization(@Url String url);

    @POST("davinci/policy/{policyId}/start")
    Call<ResponseBody> startPolicy(@Path("policyId") String policyId, @Header("Authorization") String authorization);

    @POST("as/resume")
    @FormUrlEncoded
    Call<ResponseBody> resume(@Header("Cookie") String cookie, @FieldMap Map<String, String> fields);

    @GET("as/userinfo")
    Call<ResponseBody> fetchUserInfo(@Header("Authorization") String authorization);

    @POST("davinci/connections/{connectionId}/capabilities/customHTMLTemplate")
    Call<ResponseBody> postCustomHtmlTemplate(@Header("Cookie") String cookie, @Path("connectionId") String connectionId, @Header("interactionId") String interactionId, @Header("interactionToken") String interactionToken, @Body RequestBody body);

    @GET("as/authorize?response_type=code&redirect_uri=https://www.premierleague.com/en/settings/manage-account?logout=true&scope=openid profile")
    Call<ResponseBody> logout(@Query("client_id") String clientId, @Query("u13token") String u13Token);

    /**
     * The absolute URL here overrides the base URL; companyId and userId fill the path and the
     * body is sent as given.
     */
    @PATCH("https://api.pingone.eu/v1/environments/{companyId}/users/{userId}")
    Call<ResponseBody> updateUser(@Header("Authorization") String authorization, @Path("companyId") String companyId, @Path("userId") String userId, @Body RequestBody body);
}
