package unnamed;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Fixed query values sit inside the path strings. Only client ids, state, PKCE challenge, tokens,
 * cookies and bodies vary per call.
 */
public interface PremierAuthApi {
    @HttpGet("as/authorize?response_type=code&redirect_uri=https://www.premierleague.com/en/settings/personal-details&scope=openid profile offline_access p1:update:user p1:read:device p1:reset:userPassword&onboarding=")
    ApiCall<ResponseBody> authorize(@QueryParam("client_id") String clientId);

    /**
     * PKCE variant. The code_challenge must be the S256 hash of a verifier the caller keeps for
     * the later token request.
     */
    @HttpGet("as/authorize?redirect_uri=https://fantasy.premierleague.com/&response_type=code&scope=openid profile email offline_access&code_challenge_method=S256")
    ApiCall<ResponseBody> authorizePkce(@QueryParam("client_id") String clientId, @QueryParam("state") String state, @QueryParam("code_challenge") String codeChallenge);

    @FixedHeaders("Referer: https://www.premierleague.com/")
    @HttpPost("as/token")
    @FormEncoded
    ApiCall<ResponseBody> requestToken(@FieldMapParam Map<String, String> fields);

    /**
     * Takes a complete URL at call time instead of a fixed path.
     */
    @HttpGet
    ApiCall<ResponseBody> fetchAuthorization(@UrlParam String url);

    /**
     * The Authorization header value is passed through exactly as given, including any scheme
     * prefix.
     */
    @HttpPost("davinci/policy/{policyId}/start")
    ApiCall<ResponseBody> startPolicy(@PathParam("policyId") String policyId, @HeaderParam("Authorization") String authorization);

    @HttpPost("as/resume")
    @FormEncoded
    ApiCall<ResponseBody> resume(@HeaderParam("Cookie") String cookie, @FieldMapParam Map<String, String> fields);

    @HttpGet("https://account.premierleague.com/as/userinfo")
    ApiCall<ResponseBody> fetchUserInfo(@HeaderParam("Authorization") String authorization);

    @HttpPost("davinci/connections/{connectionId}/capabilities/customHTMLTemplate")
    ApiCall<ResponseBody> postCustomHtmlTemplate(@HeaderParam("Cookie") String cookie, @PathParam("connectionId") String connectionId, @HeaderParam("interactionId") String interactionId, @HeaderParam("interactionToken") String interactionToken, @BodyParam RequestBody body);

    @HttpGet("as/authorize?response_type=code&redirect_uri=https://www.premierleague.com/en/settings/manage-account?logout=true&scope=openid profile")
    ApiCall<ResponseBody> logout(@QueryParam("client_id") String clientId, @QueryParam("u13token") String u13Token);

    /**
     * Uses an absolute URL, so this call goes to a different host than the relative paths above.
     */
    @HttpUpdate("https://api.pingone.eu/v1/environments/{companyId}/users/{userId}")
    ApiCall<ResponseBody> updateUser(@HeaderParam("Authorization") String authorization, @PathParam("companyId") String companyId, @PathParam("userId") String userId, @BodyParam RequestBody body);
}
