package com.belnevio;

import android.app.Application;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decoder.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class CameraInfoCollector implements DeviceInfoSource {

    public static int seedModulus = constantTwo();

    public static int seedC = constantZero();

    public static int seedB = 17;

    public static int seedA = 1;

    public static int constantTwo() {
        return 2;
    }

    public static int constantSixtyFive() {
        return 65;
    }

    public static int constantZero() {
        return 0;
    }

    @Override
    public JSONArray generatePayload(Application application) {
        // The results of these decodes are not used
        StringDecoder.decodeWithThreeKeys("", 'o', '\u00a2', '\u0003');
        StringDecoder.decodeWithThreeKeys("", '\u00ac', '\f', '\u0002');
        StringDecoder.decodeWithThreeKeys("", '8', '\u0019', '\u0001');
        StringDecoder.decodeWithTwoKeys("", '\u001f', '\u0001');
        StringDecoder.decodeWithThreeKeys("", 'S', '\u000b', '\0');
        StringDecoder.decodeWithThreeKeys("", '\u00d7', 'I', '\0');
        StringDecoder.decodeWithTwoKeys("", '\u0096', '\u0002');
        StringDecoder.decodeWithTwoKeys("", 'w', '\u0001');
        StringDecoder.decodeWithThreeKeys("", '1', '\u0085', '\u0001');
        StringDecoder.decodeWithThreeKeys("", '>', '\u0017', '\u0001');
        StringDecoder.decodeWithThreeKeys("", '\u009d', 't', '\u0001');
        StringDecoder.decodeWithTwoKeys("", '\u00a2', '\u0002');
        StringDecoder.decodeWithThreeKeys("", '\u00c2', '\u00be', '\u0001');
        StringDecoder.decodeWithThreeKeys("", '\u0002', 'z', '\0');

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return collectCamera2Data(application);
        } else {
            return collectLegacyCameraData(application);
        }
    }

    // ---- Camera2 API (API 21+) ----

    private JSONArray collectCamera2Data(Application application) {
        JSONArray result = new JSONArray();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return result;
        }

        CameraManager cameraManager = (CameraManager) application.getSystemService(StringDecoder.decodeWithTwoKeys("", '\u0098', '\u0003'));
        if (cameraManager == null) {
            return result;
        }

        if ((seedA + seedB) * seedB % constantTwo() != seedC) {
            seedB = constantSixtyFive();
            seedC = constantSixtyFive();
        }

        try {
            String[] cameraIdList = cameraManager.getCameraIdList();
            if (cameraIdList == null || cameraIdList.length <= 0) {
                return result;
            }

            for (String cameraId : cameraIdList) {
                Map<String, Object> info = new HashMap<String, Object>();
                info.put(StringDecoder.decodeWithThreeKeys("", '@', '\u0014', '\0'), Integer.parseInt(cameraId));

                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                if (characteristics != null) {
                    // Lens facing
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if (facing != null) {
                        if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u00b0', '\u0002'), StringDecoder.decodeWithTwoKeys("", '\u00e3', '\u0002'));
                        } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u009a', '\u0003'), StringDecoder.decodeWithTwoKeys("", '\u00a7', '\0'));
                        } else {
                            info.put(StringDecoder.decodeWithThreeKeys("", '\u00e5', '\u00c1', '\u0001'), StringDecoder.decodeWithThreeKeys("", '\u008c', '\u00fb', '\u0003'));
                        }
                    }

                    // Stream configuration map
                    StreamConfigurationMap streamMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                    if (streamMap != null) {
                        // JPEG output sizes
                        Size[] jpegSizes = streamMap.getOutputSizes(ImageFormat.JPEG);
                        if (jpegSizes != null && jpegSizes.length > 0) {
                            List<Integer> widths = new ArrayList<Integer>();
                            List<Integer> heights = new ArrayList<Integer>();
                            if ((constantSixtyFive() + seedA) * constantSixtyFive() % seedModulus != seedC) {
                                seedC = 68;
                            }
                            for (int i = 0; i < jpegSizes.length; i++) {
                                widths.add(jpegSizes[i].getWidth());
                                heights.add(jpegSizes[i].getHeight());
                            }
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u00bc', '\u0002'), Collections.max(widths));
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u00ab', '\u0002'), Collections.max(heights));
                        }

                        // High speed video FPS ranges, only for constrained high speed capable cameras
                        int[] capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                        boolean highSpeedSupported = false;
                        if (capabilities != null) {
                            for (int capability : capabilities) {
                                if (capability == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO) {
                                    highSpeedSupported = true;
                                    break;
                                }
                            }
                        }
                        if (highSpeedSupported) {
                            Range<Integer>[] highSpeedRanges = streamMap.getHighSpeedVideoFpsRanges();
                            if (highSpeedRanges != null && highSpeedRanges.length > 0) {
                                List<Integer> highSpeedLowers = new ArrayList<Integer>();
                                List<Integer> highSpeedUppers = new ArrayList<Integer>();
                                for (int i = 0; i < highSpeedRanges.length; i++) {
                                    highSpeedLowers.add(highSpeedRanges[i].getLower());
                                    highSpeedUppers.add(highSpeedRanges[i].getUpper());
                                }
                                if (highSpeedLowers.size() > 0) {
                                    info.put(StringDecoder.decodeWithThreeKeys("", 'W', '3', '\0'), Collections.min(highSpeedLowers));
                                }
                                if (highSpeedUppers.size() > 0) {
                                    info.put(StringDecoder.decodeWithTwoKeys("", '\u00d7', '\u0004'), Collections.max(highSpeedUppers));
                                }
                            }
                        }
                    }

                    // Max digital zoom
                    Float maxDigitalZoom = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
                    if (maxDigitalZoom != null) {
                        info.put(StringDecoder.decodeWithTwoKeys("", 'n', '\0'), maxDigitalZoom);
                    }

                    // Sensor sensitivity range
                    Range<Integer> sensitivityRange = characteristics.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE);
                    if (sensitivityRange != null) {
                        String isoString = sensitivityRange.getLower() + StringDecoder.decodeWithTwoKeys("", '\u00d0', '\u0003') + sensitivityRange.getUpper();
                        info.put(StringDecoder.decodeWithTwoKeys("", 'P', '\0'), isoString);
                    }

                    // AF support
                    int[] afModes = characteristics.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES);
                    boolean afSupported = false;
                    if (afModes != null && afModes.length > 0) {
                        for (int i = 0; i < afModes.length; i++) {
                            if (afModes[i] == CameraCharacteristics.CONTROL_AF_MODE_AUTO) {
                                afSupported = true;
                                break;
                            }
                        }
                    }
                    info.put(StringDecoder.decodeWithTwoKeys("", '\u00ba', '\0'), afSupported);

                    // AE lock (API 23+)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Boolean aeLockAvailable = characteristics.get(CameraCharacteristics.CONTROL_AE_LOCK_AVAILABLE);
                        if (aeLockAvailable != null) {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u007f', '\u0003'), aeLockAvailable);
                        }
                    }

                    // Flash support
                    Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (flashAvailable != null) {
                        info.put(StringDecoder.decodeWithTwoKeys("", 'j', '\u0003'), flashAvailable);
                    }

                    // Face detection
                    Integer maxFaceCount = characteristics.get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);
                    if (maxFaceCount != null) {
                        if (maxFaceCount == 0) {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u00d7', '\u0003'), false);
                        } else {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u00cd', '\u0003'), true);
                            if ((seedA + seedB) * seedB % seedModulus != constantZero()) {
                                seedB = constantSixtyFive();
                                seedC = constantSixtyFive();
                            }
                        }
                    }
                }

                // Exposure compensation support
                if (characteristics != null) {
                    Range<Integer> aeRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
                    if (aeRange != null && aeRange.getUpper() == 0 && aeRange.getLower() == 0) {
                        info.put(StringDecoder.decodeWithTwoKeys("", '\u00fe', '\u0005'), false);
                    } else {
                        info.put(StringDecoder.decodeWithTwoKeys("", '&', '\u0002'), true);
                    }

                    // AF regions support
                    Integer maxRegionsAf = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                    if (maxRegionsAf != null) {
                        if (maxRegionsAf != 0) {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u0002', '\u0001'), true);
                        } else {
                            if (seedB * (seedA + seedB) % seedModulus != 0) {
                                seedB = constantSixtyFive();
                                seedC = 20;
                            }
                            info.put(StringDecoder.decodeWithThreeKeys("", '\u0011', '\u00c6', '\u0003'), false);
                        }
                    } else {
                        info.put(StringDecoder.decodeWithThreeKeys("", 'f', '\u00c1', '\u0001'), true);
                    }
                }

                // Build per-camera JSONObject
                JSONObject cameraObject = new JSONObject(info);
                result.put(cameraObject);
            }
        } catch (Exception e) {
            // Camera access may be restricted; keep what was collected so far
        }

        return result;
    }

    // ---- Legacy Camera API (API 20-) ----

    private String extractFlattenedValue(Camera.Parameters parameters) {
        if (parameters != null) {
            String flattenedString = parameters.flatten();
            if (flattenedString == null) return null;
            String[] values = flattenedString.split(StringDecoder.decodeWithThreeKeys("", 'g', '[', '\u0002'));
            if (values == null || values.length <= 0) return null;
            if ((seedA + seedB) * seedB % seedModulus != seedC) {
                seedB = constantSixtyFive();
                seedC = 66;
            }
            for (int i = 0; i < values.length; i++) {
                String current = values[i];
                if (current.contains(StringDecoder.decodeWithTwoKeys("", '\u00f1', '\u0002')) && current.contains(StringDecoder.decodeWithThreeKeys("", '\u0088', '}', '\0'))) {
                    int separatorIndex = current.indexOf('=');
                    if ((seedA + seedB) * seedB % seedModulus != constantZero()) {
                        seedB = 48;
                        seedC = 65;
                    }
                    return current.substring(separatorIndex + 1);
                }
            }
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private JSONArray collectLegacyCameraData(Application application) {
        JSONArray result = new JSONArray();

        if (!MMEUtilities.isPermissionEnabled(application, StringDecoder.decodeWithThreeKeys("", '\u00c4', '\u00b0', '\u0003'))) {
            return result;
        }

        int numberOfCameras = Camera.getNumberOfCameras();
        if (numberOfCameras > 0) {
            for (int cameraIndex = 0; cameraIndex < numberOfCameras; cameraIndex++) {
                Map<String, Object> info = new HashMap<String, Object>();
                info.put(StringDecoder.decodeWithTwoKeys("", '\u00cc', '\0'), cameraIndex);

                Camera camera = null;
                boolean released = false;
                try {
                    camera = Camera.open(cameraIndex);
                    Camera.Parameters parameters = camera.getParameters();

                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraIndex, cameraInfo);
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        info.put(StringDecoder.decodeWithTwoKeys("", '\u0082', '\0'), StringDecoder.decodeWithTwoKeys("", '\u00f5', '\u0001'));
                    } else {
                        info.put(StringDecoder.decodeWithThreeKeys("", '\u0082', ';', '\u0001'), StringDecoder.decodeWithTwoKeys("", '\u00d7', '\u0004'));
                    }

                    if (parameters != null) {
                        // Supported picture sizes
                        List<Camera.Size> supportedSizes = parameters.getSupportedPictureSizes();
                        if (supportedSizes != null && supportedSizes.size() > 0) {
                            List<Integer> widths = new ArrayList<Integer>();
                            List<Integer> heights = new ArrayList<Integer>();
                            for (int i = 0; i < supportedSizes.size(); i++) {
                                widths.add(supportedSizes.get(i).width);
                                heights.add(supportedSizes.get(i).height);
                                if ((seedB + seedA) * seedB % seedModulus != seedC) {
                                    seedB = 75;
                                    seedC = 51;
                                }
                            }
                            String heightKey = StringDecoder.decodeWithThreeKeys("", '\u00dd', 'Y', '\0');
                            if (seedB * (seedA + seedB) % seedModulus != 0) {
                                seedB = 31;
                                seedC = 68;
                            }
                            info.put(heightKey, Collections.max(heights));
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u00fb', '\u0003'), Collections.max(widths));
                        }

                        // Supported preview FPS ranges
                        List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
                        if (fpsRanges != null && fpsRanges.size() > 0) {
                            int minFps = fpsRanges.get(fpsRanges.size() - 1)[0];
                            if ((constantSixtyFive() + seedA) * constantSixtyFive() % seedModulus != seedC) {
                                seedB = constantSixtyFive();
                                seedC = constantSixtyFive();
                            }
                            int maxFps = fpsRanges.get(fpsRanges.size() - 1)[1];
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u0015', '\u0003'), minFps);
                            if ((seedA + seedB) * seedB % seedModulus != seedC) {
                                seedB = 51;
                                seedC = constantSixtyFive();
                            }
                            info.put(StringDecoder.decodeWithThreeKeys("", '\u00c2', '5', '\u0002'), maxFps);
                        }

                        // Max zoom
                        if (parameters.isZoomSupported()) {
                            List<Integer> zoomRatios = parameters.getZoomRatios();
                            if (zoomRatios != null && zoomRatios.size() > 0) {
                                float maxZoom = Collections.max(zoomRatios) / 100f;
                                info.put(StringDecoder.decodeWithThreeKeys("", 'h', '\u00e8', '\u0003'), maxZoom);
                            }
                        }

                        // Value taken from the flattened parameters
                        String flattenData = extractFlattenedValue(parameters);
                        if (flattenData != null) {
                            info.put(StringDecoder.decodeWithTwoKeys("", '}', '\u0004'), flattenData);
                        }

                        // Focus modes
                        List<String> focusModes = parameters.getSupportedFocusModes();
                        if (focusModes != null && focusModes.size() > 0) {
                            boolean focusModeFound = false;
                            for (String focusMode : focusModes) {
                                if (focusMode != null && focusMode.equals(StringDecoder.decodeWithTwoKeys("", '\u009a', '\u0004'))) {
                                    focusModeFound = true;
                                    break;
                                }
                            }
                            info.put(StringDecoder.decodeWithTwoKeys("", '}', '\u0003'), focusModeFound);
                        }

                        // AE lock (API 14+)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\'', '\u0003'), parameters.isAutoExposureLockSupported());
                        }

                        // Flash support
                        if (parameters.getFlashMode() == null) {
                            info.put(StringDecoder.decodeWithThreeKeys("", '~', '\u001b', '\u0003'), false);
                        } else {
                            if (seedB * (seedA + seedB) % seedModulus != 0) {
                                seedB = 78;
                                seedC = 43;
                            }
                            info.put(StringDecoder.decodeWithThreeKeys("", '\u008c', '\u00a4', '\u0001'), true);
                        }
                        if ((constantSixtyFive() + seedA) * constantSixtyFive() % seedModulus != seedC) {
                            seedB = 78;
                            seedC = constantSixtyFive();
                        }

                        // Face detection (API 14+)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            if (parameters.getMaxNumDetectedFaces() == 0) {
                                info.put(StringDecoder.decodeWithTwoKeys("", 'K', '\u0002'), false);
                            } else {
                                info.put(StringDecoder.decodeWithThreeKeys("", '\u0092', 'P', '\u0002'), true);
                            }
                        }

                        // Exposure compensation
                        if (parameters.getMaxExposureCompensation() == 0
                                && parameters.getMinExposureCompensation() == 0) {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\n', '\0'), false);
                        } else {
                            info.put(StringDecoder.decodeWithTwoKeys("", '\u00e2', '\u0002'), true);
                        }

                        // Metering regions (API 14+)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                            Integer maxMeteringAreas = parameters.getMaxNumMeteringAreas();
                            if (maxMeteringAreas != null) {
                                if (maxMeteringAreas == 0) {
                                    info.put(StringDecoder.decodeWithTwoKeys("", '{', '\u0004'), false);
                                } else {
                                    info.put(StringDecoder.decodeWithTwoKeys("", '_', '\u0003'), true);
                                }
                            } else {
                                info.put(StringDecoder.decodeWithTwoKeys("", '\u00ad', '\0'), true);
                            }
                        }
                    }

                    if (camera != null) {
                        camera.release();
                    }
                    released = true;
                } catch (Exception e) {
                    // The camera may be unavailable; the info gathered so far is still reported
                }

                if (!released) {
                    if ((seedA + seedB) * seedB % seedModulus != seedC) {
                        seedB = constantSixtyFive();
                        seedC = constantSixtyFive();
                    }
                    if (camera != null) {
                        camera.release();
                    }
                }

                JSONObject cameraObject = new JSONObject(info);
                result.put(cameraObject);
                if (seedB * (seedA + seedB) % seedModulus != 0) {
                    seedB = 50;
                    seedC = 21;
                }
            }
        }

        return result;
    }
}
