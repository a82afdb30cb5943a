/*
 * Registers five OCR and capture routes: three as ROUTING and two as ACTIVITY. Entries in this one
 * list therefore carry different RouteMeta.Type values. OcrSearchTiActivity is imported from the
 * unnamed package along with RouteProvider.
 */
package com.vallenix.android.router.route;

import com.vallenix.android.module.ocr.answersheet.AnswerSheetOcrRouter;
import com.vallenix.android.module.ocr.answersheet.AnswerSheetCaptureRoute;
import com.vallenix.android.module.ocr.shenlun.QuestionOcrRouter;
import com.vallenix.android.module.ocr.shenlun.CaptureAnswerImageRoute;
import com.vallenix.android.router.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

import unnamed.OcrSearchTiActivity;
import unnamed.RouteProvider;

public class VallenixRouter_ocr implements RouteProvider {
    @Override
    public List<RouteMeta> routeList() {
        List<RouteMeta> routerList = new ArrayList();
        routerList.add(new RouteMeta("/capture/answer/image", CaptureAnswerImageRoute.class, RouteMeta.Type.ROUTING));
        // This is the only path here with segments written in braces, {tiCourse} and {questionId};
        // the string is stored exactly as written, braces included.
        routerList.add(new RouteMeta("/{tiCourse}/ocr/question/{questionId}", QuestionOcrRouter.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/ocr/answer/sheet", AnswerSheetOcrRouter.class, RouteMeta.Type.ACTIVITY));
        routerList.add(new RouteMeta("/capture/answer/sheet", AnswerSheetCaptureRoute.class, RouteMeta.Type.ROUTING));
        // Registered as ROUTING although its class name ends in Activity; the entry carries the
        // type given here.
        routerList.add(new RouteMeta("/ocr/search/ti", OcrSearchTiActivity.class, RouteMeta.Type.ROUTING));
        return routerList;
    }
}
