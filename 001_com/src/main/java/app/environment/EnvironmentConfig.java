/*
 * Selects the active SDK environment and loads its credentials: setEnvironment records the chosen
 * option, picks one encrypted payload per credential kind for that option, decrypts each with
 * PayloadDecryptor and parses the resulting JSON into a Secret and a NetworkSecret. The parsed
 * values go into the static fields of SecretStore, which is the state other code reads, while
 * environment is itself a public static field shared across the process. The two credentials are
 * handled one after the other, general secret first and network secret second. Each is parsed on
 * its own, and a debug log ends the call.
 */
package app.environment;

import com.gallator.android.alcore.env.EnvironmentOption;
import com.gallator.android.alcore.logging.AlvLogger;
import com.gallator.android.alcore.security.secret.model.NetworkSecret;
import com.gallator.android.alcore.security.secret.model.Secret;
import com.gallator.android.alcore.utils.JsonConverter;

import app.secrets.PayloadDecryptor;
import app.secrets.SecretStore;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/**
 * Has only static members and is used through the class itself; being abstract, it cannot be
 * instantiated directly.
 */
public abstract class EnvironmentConfig {
    /**
     * Holds SND until setEnvironment runs. Because the field is public and mutable, assigning it
     * directly changes the option without reloading anything in SecretStore.
     */
    public static EnvironmentOption environment = EnvironmentOption.SND;

    /**
     * The field is assigned before any payload is chosen, so environment already equals env when
     * decryption and parsing run, even if the call later throws. Calling it again with the same
     * option decrypts and parses the same payloads again and overwrites SecretStore with the
     * results.
     */
    public static void setEnvironment(EnvironmentOption env) {
        environment = env;

        String secretsPayload;

        // Only SND and PRD have payloads. Switching on a null env throws NullPointerException
        // here, after the assignment above has already happened.
        switch (environment){
            case SND: {
                secretsPayload = "ODY3NDdjOTdlYTEwNTM4W2BxFsF0JAstTNYuQRcjYXnQkpqVuufjAVteMbcDK0e5QQ1lPbGrhHWANSRnsWDiOtBxZJWOYXMbE5RjbfIDVEbXZLLSM5fWNanHsLnvRPPEQPCwVHUwOYuRuQfIRxKDLbLxV4wkEjwSKEZ2e96NH0tHh30QWZGiYmxgk0bHmWU7PPVOKgFVoNvuO6KWK4Z0Z4PsFJZUUO71nZIEN4o7SCYOWQO1Y4BaI3xUh8bVLxcQglFUK9epF4JNRqZMUQRsXOCFLByaeTMEWqAvET76SFW5K7HfgAW2CoyJKCRUWcS0UVNgVISWK2G9yssxApWQYXRwBbF0OCiol5CoWeYzBPMzJHFnCND2XNWsZExnHsAeTFGeTxH9NrCuISQ6";
                break;
            }
            case PRD: {
                secretsPayload = "OWQwODU0ZjcxOTliMGIzCeDmThxdNaY4YCUoY9ZxZxOmGOM6GogvyH51EZU8MVzKZ9KdYEq7G1j5hOvEab90hTC6rSXiB5qNKKaosVBIHpsDAQiwE7NeWBA2E7m7ENP1dmgFULv2IYB1Om07QtMIo3cqyBRQYfo6RKpmUUb8fakudaTfTGPlWDwqhIsYKDztm1RvDeMvLEDAHhp9Z92dI2E6SqF3cWHKdjcqrtM8mWlvZS01IDEmKXQdWRSGB8ksIuRyxAx1FkbIO3xOKIDyRFIbSSZDFSQKK8jBWEJhc9l7sJOhpMhXv6P6PSIBpDLdAmEEIJWNQ0hMEQQyVQ9rPeYOVOScPW3INSSuNXmfFKI6HQJlIXOzNJodDxO6KdJqYhL8Wcf2QWe8YZW5";
                break;
            }
            // Any other EnvironmentOption constant ends the call here, before any decryption and
            // before SecretStore is written.
            default:
                throw new NoWhenBranchMatchedException();
        }

        String networkSecretsPayload;

        // Uses the same option-to-payload mapping as the first switch, this time for the network
        // credential.
        switch (environment) {
            case SND:{
                networkSecretsPayload = "NjFlNzliM2IyZmFiYzI1MDRkOTk3MmFiYjhjY2YzMjh0bXNkUkFZbEtmNkNpd3lCb2N1Z3JDc1lvYTJiMmdvMUhYK3FEdncyUjhES2NXWm8zcWFrd0ZmaU5rZnlJQmNQb0xybmowZ4ZCiQbVQUZ8BXIwzWyLymSJXIpNaFsdX9p9R4NiZMODIP3nPAEZCCqwTZMWDXtZz66WX6fIDLHxC8FvmTBUP3QErzHxHRfrVLwuFrIXXDfdNQv5ZwABdCjLEveMYPO6KFSnVwM3krBsnSR7tv7VVR73B9ndPG9dXZLZaWZ2Dcfja8vDjxn4KrUnJ3h2GI4ZZvGEWgrtnBbSLAmwD6rNUaN5F3Q7VGW7KaPZT97NqajXOXx4L4Nfz6JkS7VaRoADZZPTZtMLCLJQJ3UQIZycAOAPnT5CHqcpZoOcJtyKV4CcQ3Cagl13YEVdUTepM3OHh4nOUuG3J9EsXL6mSww4DFLKRQfbIpfthLXOAPJ9agVBuTf3bFf0QGrJXW2LCKP0O6vSBB0BWHg8TJKQYdRbUOLMZS3qU6JzD1hAZ7ZgdnXUKuAKnGq8tEN8tSZyFviiJFKdCGJ0OX5iiFeJEH1imKmcgIL1FqjSktS7NJf5DQ57oCoLFURnsJVoICyZTZodRAlfT6SPMr13IKBlajCbSXhBUp0QLba5hRqUQ6Q4GYDiaETdFdB5RW5CErNtm67WJ0eqIRwfsCUES7fpVJ7CpX3fL9ImElwcTL5brNE5iWWUPuhQFEZWLuZ2ALRKV0xyNxm8tJSmpa3xoDlPAqVtRPzjQ8ttP0E0RkltBfa1ipviEN8iQoblA748VCq9JoCDUEXCq5t0wKVQxy7gWLz7hTykd6ChYsW0C6iqYnQXQPdIlRwKWgWswZOuWFeLMLXIVZWsJyNMCJnYJLIUFUebUFmxTaGYP3JSUFGaJBI8meO3NtzzZU85U8rlJbGqGmC2FXuWK9QIO5JVYJ3ldDSuSRoWq0jXsbZeEXoIASyADZnZyJKIpOEuVeyJHLngkDnOw0FnRuKvYvBULqo2VNeSWYMSxBMQFKlKPsKNVRaYmT1DCTPJttKtMpTqOELVOgYlZ3JylV3nQ9JRmCpRV9BWC6Z1rQJQZAOBnHEJFy7vm0AEeWg6TBJuDEeZCAwUnSqCAqiKs9CYW9S8BJwugUtnKTyjoLJmBsSjU8XPOKZ6JKAoPa4Pb9MqVByyOCQnifNECRTUXZGVKKvEXJlfIPIiGJvzguHYRMOcVSSeXViECXFkpvMtqTihoc1NzWzcxZ5sR6zsMk0pMrTFRVKQkIFirmMHE24SC4JgdSBhJ7nNYtLNJhNIldsuLpvcSOc5LJEJjHw1KEPng8EAWqBpSLzzENHOZQROT9LYfjC6k21Rk8fcDonypuMaXofdNMFCXoqLDMATMWiwBeWNFKwwSqH9rEgDM2T7t9I5n742YcGkG4YmW4F3XcYdFJKWlJP1L9OYQZmhQ10Rqc2gOHijrKKSoB4JF9AIUPB7AXACgqCLPRuVzdIgX2jzccp9R7tcf8V1UrdmHbz9kK8enbBMVJbXBOVmM6hOfxA0cmA6ILvQPQmxQ4mMDAJtf1Y7EH4EL53htUzFTbS7BojpLyv8QXM6D3o2tq3gwVkjJdxBPGqReRozTtlVOYIjJ2eWgNC9UajeBzCWAFxuIqofibGeFMJ6RVIjMH0mXgF5M1JBhiYTQwFCR2xxjr41JQReI7qjCIGEIGOYysG1PUaPaPylzjYGUgm0CO9JouhdKAGmVwVvdBjpTCSBHIM8gSlBkbFNkv3aljOpY0zDQjWtu4GYaJH3iwCzfyy6yDd6UY10NPUJAEdbkUtDMStNB5DxoWJBYxegzBxmPJ8DHrFILcC5VFFkzNGPm356DTKqCzs4V5KuRWWGGRCCKl94bS5zMTvskBtJSbZ1Qic2iPaiAWeGrPrnQLDvEKfSs5KzP6MxNq8eMRK5HCwCwTy8t8C6IEAAuL0pMLIGO4k4myNQCV1YcDnoLpFoF5KmL5dcEgJoyObJUbD2RTm2e4VbwdPNJ56nI5YiQyyEmOWRFH56X3MEXWtIExV8kYLjF8H0BQEtTceoDUFhRcRTR7ZDT3RCEdxFev4vBs9fUgc4i2WdXb16U3EkY9noK5CMIUVFRTGhM4Y9IOwSCKt6X9gPwBDjLScmUtFSU0bRPFmRwFtWhJpVV1QOKq4FRE1cYhIIwpwaFTfJD4I0zyK2HIm1GWplpQMbQeWaP8RobBBoMOFGu5eoD6KNEQhTKOdqMTZuUY8vj6LTEwI9mIZ0Miz8vQEDCuvgXCy1EZk4umRQPsX5PZ3REpoSc1eigrFLfEYTMlDAFlbCRlf0X6rqXVDrAURPaepALOeyvCa5fNTtoJw8DMtOES5LdyZYJBszHBNiaEIeMX2hgEYNJGcqvLmiUEMBL7mboFI4lWlmWRk0E8rpT4rTIXunhd3CjZLOGDIUfItXAlMKEXjUBfrwCWmQxiDpBpYXAgYiIgyCXfJNAGA0SjzOZ6WZE7eqPGPdQDR0UCJVMiDjPjvWIKp1HHBgSQ41WOjkejGwq5gTX4lyHaMlMsvGAL75TT8AFZT2EV2doUNWRQ19jnWej8TkUZh8lOdcKrROsL2OfIJqXXt9RsEYoe41YXy1oBOBMBUYBhnyKkCNcFN9A2TqHKire1V7IrDmKRR2TMR3JSP4AfNkFUHjHzQ9REJzNFQ1NWH7HGMkV5IgUY36";
                break;
            }
            case PRD: {
                networkSecretsPayload = "N2ViNDM3NjRiM2QyMmY2NWRhNDgzZTJkYjc1YzM5MDh5WUZmb25wZmRRRzh0c3NMZ2JSdG9JQmFGT2FmNmllTldpTkMvZTVPMk1FYmFTVEtmNUhERFdJUEhMeWTaPcx0h8ZlJeRmSAIIJGMOMWQ8Qz40baqoTCXXVNRjG9NUNqV9gp2tpDZBTKqBgOMuD6tQLcfxOCeqNVCESClbPJK1IIP6ED59ibE3SYi3VHDgU2g5B1CoTvIJx7G9RFBjrOg0hAdlNWh1V4yoh0fcoLS4QOQ8eAWsR1NzD87vjZl6PWVtRiQyvVbQbRDpfPmjcQroIFERWG9EQ6HqYBxQxNPkfLyZPzjuxYrPTJJQTQfCIitRiRS8aM2QFHQEBYRaR0nmFJ2vSZ1VZzRSuMyMa0EmIeS1qcVCI7TMTkU5vJJbDDImOwIXMLjNNb2kc1kTKPQNKyfpKH39JpI5C0GiQSGfZDK8AeeMW0rAMZPur4PVDemlM3aRC1ALxuQrPtnWcqNDrcxZtMmOC7ueP1TFKphQA5DOBIbiZRs1LIigTXoFC2SBwdsdSYUOq7SVAOfjB545V3EeKZceXGYIpFENZCDNHETelFqak4dSHEa9CFyYLWUiGWLmD5WjQOERf0FVA1sjrHJwzHjebiRgXPXNv2RNKFhrBFE0k6AAVIC4IvVaOI6OP08vKyDqKkKEG7xwA47WyDmOMb1GqXKiUzw6U3UhRZhUZG5PQjyYIGB7I3lKXkQnTvdGMJP8C0xdUKRiV55XuWO5aZVgWXPKGGVHzbqIKVskJsk1SZU6aNo4wRArIAhbE1hBATKlUKFtDDY3oBi7sKLufrE2KTwNjQD9NqiiE8y0Fb83i1SBU9CunTrPMN7ARkugQMgkO0XSFUUvD4OzSvNWV3E3r8REDrUnhEy7O7SChCmvo3HpKs0VWPyhNKCJxRenMpC6VkrQIKXxY14CFSzBpXBSM8VMrt0ABwWaRRKXzNc5zE7Ih3mahzLkITVsL796J8zKZZgJyNuOrXcQT0Ekha2ZqA2QtPOLGp0kTgCYZlbMk5UmYtRoPVlshovCJ9BtQH0KutATLMBxbArVYxH1j9mkyv8RgEI3QRHQZ1Q8WWbUAiZVa2vtCvvNeXukQRFyE9UPC2HoGOKxL2FnexhnYQN6F0C9d4OyaN6qIKB7Zrd9LLepoSm0aiP0O0LYqb8iS9kWDfGaFTPyJtXESyVBF4d1VUR2KcFCL0V6u3PHsY0ZpAl0uRDBDGSOCDLGRDNUoiD1WB1CRYPdW3oxU2JfomA7yNqyJOJAWeJKkTr1V5ttVdT1D6QNFiYVt8KqUR1xHovoRaM8IhC1kYOvBZOiyKnBItt4D3ktA4eMBRpKLIEylUOqBswiBOnBPTOcYGNAYnK4U3rjXWHNLBEXREnMWTQyT1pnN6WBM6C1utPEQ3UdN2kBCI78JNw6FWORr9F4r795Grmdo3zseILdBWquGJooPTn2qMKpK4AnFWlLZo80hnLRG7DEF701LWBIWxdCwGKSnMh9LMo4Ptt6EMdMQ6BXKANqiAy2V7oAM0dXyHIuCKMMiW10UVasbAAnPi1CvJzxW8DvBTVDYGo5jejgVV2TFIjPm8BoBg8VH7MeIYVxeUxCU8qSO9F6FZsJxkhBMYu9KgFaF9tMAZpzZmHRFaRTGTcSX18zTkoKCblUtN85Ugl8D15FDxHvrcdFPdBpEEYyzCQ8pcTcFVJYCLznM7HISANlCCIhkLqztLp1NiABG4Q2EPJ7AVYPUVNEB0YXLQUgMUUeKND3AtlsylcoF7sZo4KLAMr6ZrRIM6FbUKzNFcZfxCbUMlxxENf5OGs4rj5GWWh6VQFOeC4AEVxXFGP2umehAQPhEOQ7QFnPLDhDGj0nVnFbLQGNrFq7bGJNJOUUNvlqNCWJc16pTSKhLKpsJUQTBeToXORaCXGdjbO5UANhcIBsPtbcGJe9mDjTO8dURWY3yZHohgavBSVFFJ9BR0KwSfqsqr3YORJOS56MPmRkhri2GGDgexevK0JxSBGZTz5jW67SWnMpPtNqtwRFFVUeTlOrNTDaeeSmX0WFjJw1YWPeDJIzG3gdMOWrAEjIWAbAaTUKGTHsTkFUYu4cDk8ZW5lFh5F7Q1f2CadjBsMcNIOmf4YmNCvCz2cjYURMPhF4hPeLNyIACgxLG0yHJ5ooE9O0TBOaF3tBJBJoRW4ltRTJhHSuJI1YBUXLWDh6J9GeSoCRNSlBTJyjadW5U6GqlimtPoleXWJwJ5UUnzE7usizTU5YV1thAolKAfltD7WaHVDCeM8Ga0UkaKKyZEGcUOKQFugDjG6FRqQ8IWonWxMfZalWH2mzw0aiSgXeA0baPMtlwvKqFPKhCclhBlPvgQTuE18iJTmcRJIjRHYfQoHzHmn3ZNWbPrUbBUXdMKVsOfD4N2Et";
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }


        // A payload that cannot be parsed is logged and leaves the stored secret unchanged
        String secretsJson = new PayloadDecryptor(secretsPayload).decrypt();
        // decrypt() runs outside the try, so anything it throws reaches the caller, and neither
        // store field nor the closing log is reached.
        Secret secret;
        try {
            // Both parses use the shared JSON configuration from JsonConverter, so its settings
            // decide how the decrypted text is read.
            Json json = JsonConverter.INSTANCE.getJSON_BUILDER();
            json.getSerializersModule();
            // The nullable serializer accepts a JSON literal null and returns null, which the
            // check below treats the same way as a parse failure.
            secret = json.decodeFromString(BuiltinSerializersKt.getNullable(Secret.Companion.serializer()), secretsJson);
        } catch (Throwable throwable) {
            AlvLogger.INSTANCE.e(throwable);
            secret = null;
        }

        // A null result comes from either a failure or a null document, and in both cases the
        // store keeps whatever an earlier call or its initial state left there.
        if (secret != null) {
            SecretStore.secret = secret;
        }

        // Runs even when the first secret failed to parse, so the two store fields can come from
        // different calls. For example, a good Secret and an unparsable NetworkSecret leave the
        // new secret next to the previous network secret.
        String networkSecretsJson = new PayloadDecryptor(networkSecretsPayload).decrypt();
        NetworkSecret networkSecret;
        try {
            Json json = JsonConverter.INSTANCE.getJSON_BUILDER();
            json.getSerializersModule();
            // The same nullable decoding as for Secret, but with the NetworkSecret serializer.
            networkSecret = json.decodeFromString(BuiltinSerializersKt.getNullable(NetworkSecret.Companion.serializer()), networkSecretsJson);
        } catch (Throwable throwable) {
            AlvLogger.INSTANCE.e(throwable);
            networkSecret = null;
        }

        // Applies the same keep-the-old-value rule as for secret.
        if (networkSecret != null) {
            SecretStore.networkSecret = networkSecret;
        }

        // Reached only when both decryptions returned. Parse failures were already logged as
        // errors above, so this debug line still appears when neither store field changed.
        AlvLogger.INSTANCE.d("Gallator SDKs environment set to " + EnvironmentConfig.environment.name());
    }
}
