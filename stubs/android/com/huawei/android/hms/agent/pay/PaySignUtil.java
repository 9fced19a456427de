// Stand-in for Huawei Mobile Services (HMS agent), a sign-in and billing service: only what OneSDK calls.
// Signs and checks for real, SHA256withRSA over the non-empty public fields but sign, as key=value
// joined by & in key order.
package com.huawei.android.hms.agent.pay;

import com.huawei.hms.support.api.entity.pay.OrderRequest;
import com.huawei.hms.support.api.pay.OrderResult;
import com.huawei.hms.support.api.pay.PayResultInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public class PaySignUtil {
    private static final String ALGORITHM = "SHA256WithRSA";

    /**
     * The text to sign of a PayReq, or of any request or result with public fields.
     */
    public static String getStringForSign(Object data) {
        Map<String, String> fields = new TreeMap<String, String>();
        for (Field field : data.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("sign")) {
                continue;
            }
            try {
                Object value = field.get(data);
                if (value != null && !String.valueOf(value).isEmpty()) {
                    fields.put(field.getName(), String.valueOf(value));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : fields.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }

    public static String calculateSignString(OrderRequest request, String privateKey) {
        return rsaSign(getStringForSign(request), privateKey);
    }

    /**
     * @return the base64 signature, or null for a key that can't be read
     */
    public static String rsaSign(String content, String privateKey) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean checkSign(PayResultInfo result, String publicKey) {
        return verify(getStringForSign(result), result.sign, publicKey);
    }

    public static boolean checkSign(OrderResult result, String publicKey) {
        return verify(getStringForSign(result), result.sign, publicKey);
    }

    private static boolean verify(String content, String sign, String publicKey) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initVerify(KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey))));
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(sign));
        } catch (Exception e) {
            return false;
        }
    }
}
