/*
 * Collects app-wide values in one class whose members are all static: string keys, fee market
 * codes, school id constants and id groups, geofence landmarks, two canned fee-response JSON
 * strings, and a few static helpers. Callers read the fields directly, and the only shared mutable
 * state is the landmark map and the non-final arrays and strings. The helpers chain together:
 * currentSession picks an academic-session string from MainActivity.appType and, for other app
 * types, from the school id of the User that getActiveUser loads from the default Realm using the
 * id held by UserSession. That path needs MainActivity.appType set and a matching User row stored
 * before it runs. print writes to the Android log and showMessage shows a Toast; neither keeps
 * state.
 */
package com.dravolin.ibuzz;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.dravolin.ibuzz.activities.MainActivity;
import com.dravolin.ibuzz.entities.UserSession;
import com.dravolin.ibuzz.entities.dravolin.User;
import com.dravolin.ibuzz.fragments.AppType;
import com.google.android.gms.maps.model.LatLng;

import io.realm.Realm;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * All members are static, so the class works as a namespace. The two sample strings are JSON fee
 * responses with status 200 and a response object keyed by student id. Each student entry carries
 * fee flags, a payment_options array and a dues object whose keys "1", "2" and "3" line up with
 * the option ids. The first sample lists three options (onetime, installment, monthly) and the
 * second only the first two. In both, the second student has an empty payment_options array and
 * dues only under "1". The escaped "\/" in the first sample's admission numbers decodes in JSON to
 * the same plain "/" used in the second.
 */
public class ConstantsFile {

    /**
     * Interface fields are implicitly public, static and final, and these are initialised from
     * literals, so they are compile-time constants that the compiler copies into each class that
     * reads them. Changing a value therefore needs every reader recompiled, not only this file.
     */
    public interface MarketCode {
        /**
         * Holds SCH_FEE; a match against it with equals is exact and case-sensitive, so sch_fee or
         * a value with trailing spaces would not match.
         */
        String SCH_MARK_CODE = "SCH_FEE";
        /**
         * The constant is named BUS_MAR_CODE and holds BUSS_FEE with a double S; any comparison
         * works on that stored string, not on the constant's name.
         */
        String BUS_MAR_CODE = "BUSS_FEE";
        /**
         * Holds ANNUAL_FEE whatever the constant name suggests, so text received as ANNUAL_FEE is
         * the value that corresponds to this code.
         */
        String ONE_TIME_CODE = "ANNUAL_FEE";
    }

    // sample fee response including the monthly payment option
    public static String feeWithMonthly = "{\n" +
            "  \"status\": 200,\n" +
            "  \"response\": {\n" +
            "    \"132085988\": {\n" +
            "      \"school_id\": \"290002\",\n" +
            "      \"student_id\": \"132085988\",\n" +
            "      \"year\": \"2017-2018\",\n" +
            "      \"admission_number\": \"SNS\\/GN\\/16\\/1522\",\n" +
            "      \"show_payment_option\": 0,\n" +
            "      \"pay_bus_fee\": 0,\n" +
            "      \"bus_fee\": 660,\n" +
            "      \"pay_misc_fee\": 0,\n" +
            "      \"misc_fee\": 760,\n" +
            "      \"payment_options\": [\n" +
            "        {\n" +
            "          \"id\": 1,\n" +
            "          \"key\": \"onetime\",\n" +
            "          \"Label\": \"One Time\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"id\": 2,\n" +
            "          \"key\": \"installment\",\n" +
            "          \"Label\": \"Installment\"\n" +
            "        },\n" +
            "{\n" +
            "          \"id\": 3,\n" +
            "          \"key\": \"monthly\",\n" +
            "          \"Label\": \"Monthly\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"installmet_type\": \"\",\n" +
            "      \"dues\": {\n" +
            "        \"1\": [\n" +
            "          {\n" +
            "            \"name\": \"APR\",\n" +
            "            \"head\": \"Apr, 2017\",\n" +
            "            \"months\": \"Apr - Jun\",\n" +
            "            \"payment_start_date\": \"2017-04-01\",\n" +
            "            \"payment_end_date\": \"2017-06-30\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"JUL\",\n" +
            "            \"head\": \"Jul, 2017\",\n" +
            "            \"months\": \"Jul - Sep\",\n" +
            "            \"payment_start_date\": \"2017-07-01\",\n" +
            "            \"payment_end_date\": \"2017-09-30\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"OCT\",\n" +
            "            \"head\": \"Oct, 2017\",\n" +
            "            \"months\": \"Oct - Dec\",\n" +
            "            \"payment_start_date\": \"2017-10-01\",\n" +
            "            \"payment_end_date\": \"2017-12-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"JAN\",\n" +
            "            \"head\": \"Jan, 2018\",\n" +
            "            \"months\": \"Jan - Mar\",\n" +
            "            \"payment_start_date\": \"2018-01-01\",\n" +
            "            \"payment_end_date\": \"2018-03-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "        \"2\": [\n" +
            "          {\n" +
            "            \"name\": \"APR\",\n" +
            "            \"head\": \"Apr, 2017\",\n" +
            "            \"months\": \"Apr - Jun\",\n" +
            "            \"payment_start_date\": \"2017-04-01\",\n" +
            "            \"payment_end_date\": \"2017-06-30\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 45425\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"OCT\",\n" +
            "            \"head\": \"Oct, 2017\",\n" +
            "            \"months\": \"Oct - Dec\",\n" +
            "            \"payment_start_date\": \"2017-10-01\",\n" +
            "            \"payment_end_date\": \"2017-12-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"JAN\",\n" +
            "            \"head\": \"Jan, 2018\",\n" +
            "            \"months\": \"Jan - Mar\",\n" +
            "            \"payment_start_date\": \"2018-01-01\",\n" +
            "            \"payment_end_date\": \"2018-03-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "\"3\": [\n" +
            "          {\n" +
            "            \"name\": \"APR\",\n" +
            "            \"head\": \"Apr, 2017\",\n" +
            "            \"months\": \"Apr - Jun\",\n" +
            "            \"payment_start_date\": \"2017-04-01\",\n" +
            "            \"payment_end_date\": \"2017-06-30\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"JUL\",\n" +
            "            \"head\": \"Jul, 2017\",\n" +
            "            \"months\": \"Jul - Sep\",\n" +
            "            \"payment_start_date\": \"2017-07-01\",\n" +
            "            \"payment_end_date\": \"2017-09-30\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"OCT\",\n" +
            "            \"head\": \"Oct, 2017\",\n" +
            "            \"months\": \"Oct - Dec\",\n" +
            "            \"payment_start_date\": \"2017-10-01\",\n" +
            "            \"payment_end_date\": \"2017-12-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"JAN\",\n" +
            "            \"head\": \"Jan, 2018\",\n" +
            "            \"months\": \"Jan - Mar\",\n" +
            "            \"payment_start_date\": \"2018-01-01\",\n" +
            "            \"payment_end_date\": \"2018-03-31\",\n" +
            "            \"total\": 50000,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "{\n" +
            "            \"name\": \"NOV\",\n" +
            "            \"head\": \"Nov, 2018\",\n" +
            "            \"months\": \"Nov - Dec\",\n" +
            "            \"payment_start_date\": \"2018-01-01\",\n" +
            "            \"payment_end_date\": \"2018-03-31\",\n" +
            "            \"total\": 4000,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 1000\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 1000\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 1000\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 1000\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ]\n" +
            "      }\n" +
            "    },\n" +
            "    \"132086235\": {\n" +
            "      \"school_id\": \"290002\",\n" +
            "      \"student_id\": \"132086235\",\n" +
            "      \"year\": 2018,\n" +
            "      \"admission_number\": \"SNS\\/GN\\/16\\/1523\",\n" +
            "      \"show_payment_option\": 0,\n" +
            "      \"pay_bus_fee\": 660,\n" +
            "      \"bus_fee\": 660,\n" +
            "      \"pay_misc_fee\": 0,\n" +
            "      \"misc_fee\": 0,\n" +
            "      \"payment_options\": [\n" +
            "        \n" +
            "      ],\n" +
            "      \"installmet_type\": \"\",\n" +
            "      \"dues\": {\n" +
            "        \"1\": [\n" +
            "          {\n" +
            "            \"name\": \"APR\",\n" +
            "            \"head\": \"Apr, 2018\",\n" +
            "            \"months\": \"Apr - Sep\",\n" +
            "            \"payment_start_date\": \"2018-04-01\",\n" +
            "            \"payment_end_date\": \"2018-09-30\",\n" +
            "            \"total\": 213002,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 1033440014702215868,\n" +
            "                \"name\": \"Admission Fee\",\n" +
            "                \"amount\": 150000\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746402604941983,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 56357\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746694587220640,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6645\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746928000238241,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"OCT\",\n" +
            "            \"head\": \"Oct, 2018\",\n" +
            "            \"months\": \"Oct - Mar\",\n" +
            "            \"payment_start_date\": \"2018-10-01\",\n" +
            "            \"payment_end_date\": \"2019-03-31\",\n" +
            "            \"total\": 63002,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 1147746402604941983,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 56357\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746694587220640,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6645\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746928000238241,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ]\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}";

    // sample fee response without the monthly payment option
    public static String feeWithoutMonthly = "{\n" +
            "  \"status\": 200,\n" +
            "  \"response\": {\n" +
            "    \"132085988\": {\n" +
            "      \"school_id\": \"290002\",\n" +
            "      \"student_id\": \"132085988\",\n" +
            "      \"year\": \"2017-2018\",\n" +
            "      \"admission_number\": \"SNS/GN/16/1522\",\n" +
            "      \"show_payment_option\": 0,\n" +
            "      \"pay_bus_fee\": 0,\n" +
            "      \"bus_fee\": 0,\n" +
            "      \"pay_misc_fee\": 0,\n" +
            "      \"misc_fee\": 0,\n" +
            "      \"payment_options\": [\n" +
            "        {\n" +
            "          \"id\": 1,\n" +
            "          \"key\": \"onetime\",\n" +
            "          \"Label\": \"One Time\"\n" +
            "        },\n" +
            "        {\n" +
            "          \"id\": 2,\n" +
            "          \"key\": \"installment\",\n" +
            "          \"Label\": \"Installment\"\n" +
            "        }\n" +
            "      ],\n" +
            "      \"installmet_type\": \"\",\n" +
            "      \"dues\": {\n" +
            "        \"1\": [\n" +
            "          {\n" +
            "            \"name\": \"APR\",\n" +
            "            \"head\": \"Apr, 2017\",\n" +
            "            \"months\": \"Apr - Jun\",\n" +
            "            \"payment_start_date\": \"2017-04-01\",\n" +
            "            \"payment_end_date\": \"2017-06-30\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"JUL\",\n" +
            "            \"head\": \"Jul, 2017\",\n" +
            "            \"months\": \"Jul - Sep\",\n" +
            "            \"payment_start_date\": \"2017-07-01\",\n" +
            "            \"payment_end_date\": \"2017-09-30\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"OCT\",\n" +
            "            \"head\": \"Oct, 2017\",\n" +
            "            \"months\": \"Oct - Dec\",\n" +
            "            \"payment_start_date\": \"2017-10-01\",\n" +
            "            \"payment_end_date\": \"2017-12-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"JAN\",\n" +
            "            \"head\": \"Jan, 2018\",\n" +
            "            \"months\": \"Jan - Mar\",\n" +
            "            \"payment_start_date\": \"2018-01-01\",\n" +
            "            \"payment_end_date\": \"2018-03-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ],\n" +
            "\"2\": [\n" +
            "          {\n" +
            "            \"name\": \"APR\",\n" +
            "            \"head\": \"Apr, 2017\",\n" +
            "            \"months\": \"Apr - Jun\",\n" +
            "            \"payment_start_date\": \"2017-04-01\",\n" +
            "            \"payment_end_date\": \"2017-06-30\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 45425\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"OCT\",\n" +
            "            \"head\": \"Oct, 2017\",\n" +
            "            \"months\": \"Oct - Dec\",\n" +
            "            \"payment_start_date\": \"2017-10-01\",\n" +
            "            \"payment_end_date\": \"2017-12-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 45425\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6153\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 10486\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"JAN\",\n" +
            "            \"head\": \"Jan, 2018\",\n" +
            "            \"months\": \"Jan - Mar\",\n" +
            "            \"payment_start_date\": \"2018-01-01\",\n" +
            "            \"payment_end_date\": \"2018-03-31\",\n" +
            "            \"total\": 69309,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 754840794036175506,\n" +
            "                \"name\": \"Annual Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841036810879635,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841276238529172,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 754841525019476629,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 7245\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ]\n" +
            "      }\n" +
            "    },\n" +
            "    \"132086235\": {\n" +
            "      \"school_id\": \"290002\",\n" +
            "      \"student_id\": \"132086235\",\n" +
            "      \"year\": 2018,\n" +
            "      \"admission_number\": \"SNS/GN/16/1523\",\n" +
            "      \"show_payment_option\": 0,\n" +
            "      \"pay_bus_fee\": 0,\n" +
            "      \"bus_fee\": 0,\n" +
            "      \"pay_misc_fee\": 0,\n" +
            "      \"misc_fee\": 0,\n" +
            "      \"payment_options\": [\n" +
            "        \n" +
            "      ],\n" +
            "      \"installmet_type\": \"\",\n" +
            "      \"dues\": {\n" +
            "        \"1\": [\n" +
            "          {\n" +
            "            \"name\": \"APR\",\n" +
            "            \"head\": \"Apr, 2018\",\n" +
            "            \"months\": \"Apr - Sep\",\n" +
            "            \"payment_start_date\": \"2018-04-01\",\n" +
            "            \"payment_end_date\": \"2018-09-30\",\n" +
            "            \"total\": 213002,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 1033440014702215868,\n" +
            "                \"name\": \"Admission Fee\",\n" +
            "                \"amount\": 150000\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746402604941983,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 56357\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746694587220640,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6645\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746928000238241,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          },\n" +
            "          {\n" +
            "            \"name\": \"OCT\",\n" +
            "            \"head\": \"Oct, 2018\",\n" +
            "            \"months\": \"Oct - Mar\",\n" +
            "            \"payment_start_date\": \"2018-10-01\",\n" +
            "            \"payment_end_date\": \"2019-03-31\",\n" +
            "            \"total\": 63002,\n" +
            "            \"head_labels\": [\n" +
            "              {\n" +
            "                \"id\": 1147746402604941983,\n" +
            "                \"name\": \"Tuition Fee\",\n" +
            "                \"amount\": 56357\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746694587220640,\n" +
            "                \"name\": \"Meal Charges\",\n" +
            "                \"amount\": 6645\n" +
            "              },\n" +
            "              {\n" +
            "                \"id\": 1147746928000238241,\n" +
            "                \"name\": \"Transportation Charges\",\n" +
            "                \"amount\": 0\n" +
            "              }\n" +
            "            ]\n" +
            "          }\n" +
            "        ]\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * Each KEY_ constant in this block except KEY_CURRENCY_JSON_KEY holds its own name as its
     * value. Because it is a static final String set from a literal, it is a compile-time constant
     * and can serve as a case label in a switch on strings. Data stored or exchanged under such a
     * key is found only under this exact literal, so renaming the value orphans anything written
     * with the old one.
     */
    public static final String KEY_POSITION = "KEY_POSITION";
    /**
     * Same pattern as KEY_POSITION: the value equals the constant name, so lookups that spell the
     * literal out and lookups through the constant hit the same entry.
     */
    public static final String KEY_FB_TOKEN = "KEY_FB_TOKEN";
    /**
     * Same pattern again; the value is the constant name in upper case, so a lowercase key would
     * not match it.
     */
    public static final String KEY_MAP_KEY = "KEY_MAP_KEY";
    /**
     * Unlike the KEY_ constants around it, the value is the lowercase field name currency rather
     * than the constant's own name, so it lines up with a lowercase JSON field.
     */
    public static final String KEY_CURRENCY_JSON_KEY = "currency";
    /**
     * Value repeats the constant name; it is distinct from STUDENT_ID, USER_ID style keys below
     * that use lowercase snake case, so the two cannot be swapped for each other.
     */
    public static final String KEY_USER_ID = "KEY_USER_ID";
    /**
     * From here on most keys are lowercase snake case copies of their constant names; each one is
     * matched exactly, including the underscore.
     */
    public static final String ATTACHMENT_URL = "attachment_url";
    /**
     * Separate key from ATTACHMENT_URL, so a preview image and the attachment it belongs to can
     * travel under two entries without overwriting each other.
     */
    public static final String PREVIEW_IMAGE = "preview_image";

    /**
     * Flag key; holding it in one constant keeps the writer and the reader of the flag on the same
     * spelling.
     */
    public static final String IS_APP_UPDATE = "is_app_update";

    /**
     * Key string only; what is stored under it is decided by the callers.
     */
    public static final String COMMON_DATA = "common_data";

    /**
     * Single lowercase word used as a key; equals matching means Locker or LOCKER would not hit
     * it.
     */
    public static final String LOCKER = "locker";

    /**
     * The four keys in this group are all distinct strings, so they can sit side by side in one
     * bundle or map without colliding.
     */
    public static final String GROUPS = "groups";
    /**
     * Distinct from REPLY and REPLY_ALL below, so the three message actions each keep their own
     * entry.
     */
    public static final String FORWARD = "forward";
    /**
     * The value reply is a prefix of reply_all, so a startsWith test would accept both keys; an
     * exact equals keeps them apart.
     */
    public static final String REPLY = "reply";
    /**
     * Underscore-joined so it stays a different key from reply; see the note above about prefix
     * matching.
     */
    public static final String REPLY_ALL = "reply_all";

    /**
     * The value contains a space and reads published classword exactly; a JSON lookup through it
     * must match the header key character for character, spaces included.
     */
    public static final String JSON_KEY_CLASSWORK_HEADER = "published classword";
    /**
     * Also contains a space; it differs from the line above only in the second word, so the two
     * headers never resolve to the same key.
     */
    public static final String JSON_KEY_HOMEWORK_HEADER = "published homework";


    /**
     * Key string for a spinner entry; the value repeats the constant name in lowercase.
     */
    public static final String SPINNER_ITEM = "spinner_item";

    /**
     * The value matches the year field name in the sample fee JSON, where that field is a string
     * for one student and a number for the other, so code reading it from those samples has to
     * accept both types.
     */
    public static final String YEAR = "year";
    /**
     * Name and value share the spelling assignmnet; callers must use this exact string, since a
     * correctly spelled key would be a different entry.
     */
    public static final String ASSIGNMNET_YEAR = "assignmnet_year";
    /**
     * Distinct from POST_NEXT_ASSIGNMENT below even though both start with post_, so exact
     * matching is what keeps the two apart.
     */
    public static final String POST_ASSIGNMENT = "post_assignment";
    /**
     * Own key, so a follow-up assignment can be carried next to the current one without replacing
     * it.
     */
    public static final String POST_NEXT_ASSIGNMENT = "post_next_assignment";
    /**
     * Key string; its meaning is fixed by the callers that read and write it.
     */
    public static final String SHOW_DATA = "show_data";

    /**
     * This group of student keys all start with student_, so only exact matching, not a prefix
     * check, tells them apart.
     */
    public static final String STUDENT_SET_UP_DETAILS = "student_set_up_details";
    /**
     * Separate from STUDENT_SET_UP_DETAILS above, so set-up data and general details stay under
     * different entries.
     */
    public static final String STUDENT_DETAILS = "student_details";
    /**
     * Key for a collection of students, distinct from the single-student keys around it.
     */
    public static final String STUDENT_LIST = "student_list";
    /**
     * Key string for UI-related student data; no value is tied to it here.
     */
    public static final String STUDENT_UI_DATA = "student_ui_data";
    /**
     * Key string for student meta keys; matched exactly like the rest.
     */
    public static final String STUDENT_META_KEYS = "student_meta_keys";

    /**
     * Student field keys follow; each is lowercase snake case matching its constant name.
     */
    public static final String STUDENT_NAME = "student_name";
    /**
     * Key string; kept apart from STUDENT_CHECKBOX so the choices and the checked state are stored
     * separately.
     */
    public static final String STUDENT_POSSIBLE_VALUES = "student_possible_values";
    /**
     * Key string for a checkbox value; its type is set by the callers.
     */
    public static final String STUDENT_CHECKBOX = "student_checkbox";
    /**
     * The value student_id equals the field name used inside each entry of the sample fee JSON, so
     * the same constant fits both bundle keys and that JSON field.
     */
    public static final String STUDENT_ID = "student_id";
    /**
     * Key string; it is unrelated to the MarketCode values, which are upper case and never equal
     * to this.
     */
    public static final String STUDENT_SPORTS_FEE_DETAILS = "student_sports_fee_details";

    /**
     * Keys for class, section and group selection; each value repeats its constant name in
     * lowercase.
     */
    public static final String SELECTED_CLASS = "selected_class";
    /**
     * Plural key, distinct from any single-section key, so a whole list can be stored under it.
     */
    public static final String SECTIONS = "sections";
    /**
     * Key string for a group type; GROUP_ID below is a separate entry.
     */
    public static final String GROUP_TYPE = "group_type";

    /**
     * Course keys: name, id and list each get their own entry so they can be passed together.
     */
    public static final String COURSE_NAME = "course_name";
    /**
     * Kept apart from COURSE_NAME so the id and the display name are never confused by lookup.
     */
    public static final String COURSE_ID = "course_id";
    /**
     * Key for a course collection; the item type is fixed by the callers.
     */
    public static final String COURSE_LIST = "course_list";

    /**
     * Id keys for group, message and sender; each value is the constant name in lowercase.
     */
    public static final String GROUP_ID = "group_id";
    /**
     * Key string; its value does not collide with GROUP_ID or SENDER_ID.
     */
    public static final String MESSAGE_ID = "message_id";
    /**
     * Key string; the id it carries is supplied by the callers.
     */
    public static final String SENDER_ID = "sender_id";

    /**
     * COMPOSE_MAIL is a prefix of COMPOSE_MAIL_LIST, so only exact matching separates the two
     * keys.
     */
    public static final String COMPOSE_MAIL = "compose_mail";
    /**
     * Key string for the list variant; see the prefix note on COMPOSE_MAIL.
     */
    public static final String COMPOSE_MAIL_LIST = "compose_mail_list";

    /**
     * Used as the map key of the first landmark in the static block, so this id and that
     * coordinate stay tied through the one constant.
     */
    public static final String GEOFENCE_ID_STAN_UNI = "STAN_UNI";
    /**
     * Declared float so it can be passed where a float radius is needed without a cast; the int
     * literal 200 widens to 200.0f metres.
     */
    public static final float GEOFENCE_RADIUS_IN_METERS = 200;

    /**
     * Only the reference is final; the map itself stays mutable, and a plain HashMap does no
     * locking, so any write after class initialisation is not coordinated between threads. The
     * static block below fills it once when the class is initialised, which the JVM runs before
     * any static member is first used, so readers always see both entries.
     */
    public static final HashMap<String, LatLng> AREA_LANDMARKS = new HashMap<String, LatLng>();

    static {
        // geofence landmarks keyed by id
        AREA_LANDMARKS.put(GEOFENCE_ID_STAN_UNI, new LatLng(28.44850, 77.08260));

        // This entry's key is the literal data rather than a named constant, so a lookup must pass
        // that exact string. Calling put again with data or with GEOFENCE_ID_STAN_UNI would
        // replace the existing coordinate, not add a second one.
        AREA_LANDMARKS.put("data", new LatLng(28.472430349541703, 77.05393427542647));

    }


    /**
     * Key string; like the others it is a compile-time constant, and readers must use this exact
     * value.
     */
    public static final String DUE_DATA = "due_data";

    // log utility
    public static void print(String identifier, String value) {
        // The tag is built as "identifier = " plus the identifier and the message as "value = "
        // plus the value. For example, print("fee", "12") logs tag "identifier = fee" with message
        // "value = 12". Java string concatenation turns a null argument into the text null, so
        // null input is logged as "null", not rejected. Because the identifier sits inside the
        // tag, each identifier shows up as its own tag when filtering the log.
        Log.i("identifier = " + identifier, "value = " + value);
    }

    // message utility
    public static void showMessage(Context mContext, String msg, int duration) {
        // duration is passed straight through as the Toast duration, so callers pass
        // Toast.LENGTH_SHORT or Toast.LENGTH_LONG, not a millisecond count. Toast needs a thread
        // with a Looper, normally the main thread.
        Toast.makeText(mContext, msg, duration).show();
    }

    /**
     * Looks up the User whose id field equals the id held by UserSession. Realm's findFirst
     * returns null when no row matches, so callers have to handle a null result. The returned
     * object is a managed Realm object tied to the Realm instance and thread that loaded it, so it
     * should not be handed to another thread.
     */
    public static User getActiveUser() {
        // The query targets the default Realm configuration on the calling thread. The field name
        // "id" has to match the field declared in the User model, or Realm rejects the query.
        return Realm.getDefaultInstance()
                .where(User.class)
                .equalTo("id", UserSession.getInstance().getUserId())
                .findFirst();
    }


    // school ids
    public static final String DISF = "299593";
    /**
     * The school ids are kept as strings, so they compare directly against the String from
     * getSchoolId with equals; comparing one with a number would never be true.
     */
    public static final String SRIS = "299610";
    public static final String HASIS = "299507";
    public static final String LPS = "299649";
    public static final String VPS = "299944";
    /**
     * This value and the one on the next line are the two entries of the little_angels array
     * below, so checks through either the single constants or the array cover the same ids.
     */
    public static final String LADB_SCHOOL_ID = "299537";
    /**
     * Second of the two ids that make up little_angels.
     */
    public static final String LAS_SCHOOL_ID = "299538";
    /**
     * The same id appears as the last element of the rainbow array, so a rainbow membership test
     * also accepts this school.
     */
    public static final String RIST = "299635";
    public static final String RIYADH_EDUCATIONAL_SCHOOL = "299657";
    /**
     * Equals the first element of the iis array below, so this school matches both a direct
     * comparison and an iis membership test.
     */
    public static final String IISB_SCHOOL_ID = "299419";
    /**
     * Id string; like the others it is matched exactly, so a leading or trailing space would break
     * the match.
     */
    public static final String TCH = "300004";
    public static final String YPS_PATIALA = "299584";
    public static final String LAHS_SCHOOL_ID = "299545";
    public static final String LAJW_SCHOOL_ID = "299578";
    public static final String GSG = "300102";
    public static final String MSF = "299639";
    public static final String MSF1 = "299640";
    /**
     * Sits among the school ids but holds the word catch_up rather than a numeric id, so it
     * belongs with the string keys, not with school matching.
     */
    public static final String CATCH_UP = "catch_up";
    public static final String THPS = "300178";
    public static final String MKS = "300100";
    public static final String HIGH_SCHOOL_GIRLS = "299658";
    public static final String SAI_MEMORIAL = "299632";
    /**
     * Ids with a _SCHOOL_ID suffix and short-name ids are both plain strings; the suffix carries
     * no different behaviour.
     */
    public static final String CREDENCE_SCHOOL_ID = "299627";
    public static final String SHIVNERI_SCHOOL_ID = "299655";
    public static final String VKES_SCHOOL_ID = "299597";
    public static final String ARAVALI = "300016";
    public static final String FOUNDATION_SCHOOL_ID = "299595";
    public static final String JIGYASA_SCHOOL_ID = "299656";
    /**
     * Id string used like the rest; nothing in this class treats it differently from the others.
     */
    public static final String SNSTEST_SCHOOL_ID = "299385";
    /**
     * This value and PSN on the next line are the same id, so a comparison against either constant
     * matches the same school.
     */
    public static final String PSN_SCHOOL_ID = "299583";
    /**
     * Same id as PSN_SCHOOL_ID above; both constants exist, and they cannot drift apart without
     * breaking that equality.
     */
    public static final String PSN = "299583";
    /**
     * Id string compared with equals like the rest.
     */
    public static final String SPK = "290176";

    /**
     * Ids set apart from the block above by blank lines only; they behave the same way.
     */
    public static final String USGS = "299508";
    /**
     * Id string; matched exactly like every other id here.
     */
    public static final String ISRAK_TEST = "299680";



    // school id groups
    public static String[] iis = {"299419", "299420", "299421", "299422", "299423", "299424", "299428"
            , "299429", "299612", "299425", "299426"};

    /**
     * The iis array above has 11 ids and this one has 8; neither is sorted, so membership must be
     * checked by scanning every element with equals rather than by a binary search. The arrays are
     * not final, so assigning a new array to the field changes what every later reader sees.
     */
    public static String[] rainbow = {"299598", "299599", "299600", "299601", "299602", "299603",
            "299604", "299635"};

    /**
     * Holds exactly the two ids that LAS_SCHOOL_ID and LADB_SCHOOL_ID define, in that order.
     */
    public static String[] little_angels = {"299538", "299537"};


    /**
     * Returns one of two session strings. The app type decides first; only for app types other
     * than ABWA and SNS does the active user's school id matter. That branch needs getActiveUser
     * to find a row and the school id to be non-null, since the chained calls throw
     * NullPointerException otherwise.
     */
    public static String currentSession() {

        // MainActivity.appType is a static field read at call time, so the result follows whatever
        // value it holds when this runs; it must be set before the first call.
        if (MainActivity.appType == AppType.ABWA) {
            // ABWA always gets the earlier session string, without touching Realm or the user.
            return "2017-2018";
        } else if (MainActivity.appType == AppType.SNS) {
            // The result is fixed here; a change of school cannot move an SNS app to the other
            // session.
            return "2018-2019";
        } else {
            // Only reached for other app types, and this is the only branch that opens a Realm
            // query through getActiveUser.
            String schoolId = getActiveUser().getSchoolId();
            // Exactly two ids select the earlier session. For example, school id "299372" returns
            // the earlier string, while "299610" falls through to the later one. Because equals is
            // called on schoolId, a null school id throws instead of returning a session.
            if (schoolId.equals("299372") || schoolId.equals("299373")) {
                // Same earlier session as the ABWA branch.
                return "2017-2018";
            } else {
                // Every other school id, including ones not defined as constants in this class,
                // gets the later session.
                return "2018-2019";
            }
        }

    }

    /**
     * Flag key; the value is the constant name in lowercase.
     */
    public static final String IS_NOTIFICATION_ENABLE="is_notification_enable";

    /**
     * Key string for a college feature flag; it differs from IS_COLLEGE, so the two flags are
     * stored apart.
     */
    public static final String COLLEGE_FEATURE_ENABLE="college_feature_enable";

    /**
     * Separate key from COLLEGE_FEATURE_ENABLE.
     */
    public static final String IS_COLLEGE="is_college";

    /**
     * Key for the chosen payment type; its values are set by the callers.
     */
    public static final String PAYMENT_TYPE="payment_type";
    /**
     * Key string for a total amount; the number type stored under it is chosen by the callers.
     */
    public static final String TOTAL_AMOUNT="total_amount";

    /**
     * Arrays.asList gives a fixed-size list backed by an array, so add or remove throws
     * UnsupportedOperationException while set still works. It holds a single school name, not an
     * id. contains uses equals, so the name has to match exactly, including case and spacing.
     */
    public static final  List<String> skolaroSchoolsWithTransportApp= Arrays.asList("Riverside Academy");

}
